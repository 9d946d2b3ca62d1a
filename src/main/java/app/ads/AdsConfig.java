/*
 * Gives activities typed read access to the ad settings kept in the private
 * "ads_shared_preferences" file. Each getter opens the file again and returns one string entry, so
 * a value written by SplashConfigCallback is seen on the next call with no caching. An entry that
 * was never written returns the default given in that getter.
 */
package app.ads;

import androidx.appcompat.app.AppCompatActivity;

// Reads the ad settings saved in the "ads_shared_preferences" file
public class AdsConfig extends AppCompatActivity {
    /**
     * Returns null until a remote "fbnative" value has been stored under "meta_native", so callers
     * must check it before using it as a placement id.
     */
    public String getMetaNative() {
        return getSharedPreferences("ads_shared_preferences", MODE_PRIVATE)
                .getString("meta_native", null);
    }
    public String getMoreAppsId() {
        return getSharedPreferences("ads_shared_preferences", MODE_PRIVATE)
                .getString("more_apps_id", null);
    }
    public String getOneSignalAppId() {
        return getSharedPreferences("ads_shared_preferences", MODE_PRIVATE)
                .getString("one_signal_app_id", null);
    }
    /**
     * Defaults to "0" rather than null, so a string comparison on the result needs no null check.
     */
    public String getAppsShow() {
        return getSharedPreferences("ads_shared_preferences", MODE_PRIVATE)
                .getString("apps_show", "0");
    }
    /**
     * "url" is the fallback text returned when no image value has been stored.
     */
    public String getGameTitleImage() {
        return getSharedPreferences("ads_shared_preferences", MODE_PRIVATE)
                .getString("game_title_image", "url");
    }
    public String getGameTitleShow() {
        return getSharedPreferences("ads_shared_preferences", MODE_PRIVATE)
                .getString("game_title_show", "0");
    }
    public String getGameTitleUrl() {
        return getSharedPreferences("ads_shared_preferences", MODE_PRIVATE)
                .getString("game_title_url", "url");
    }
    /**
     * Null when no remote "adsshoow" value was stored; SplashConfigCallback only preloads
     * interstitials when this equals "1".
     */
    public String getAdsShowOrNot() {
        return getSharedPreferences("ads_shared_preferences", MODE_PRIVATE)
                .getString("adsshoowornot", null);
    }
    public String getMetaBanner() {
        return getSharedPreferences("ads_shared_preferences", MODE_PRIVATE)
                .getString("meta_banner", null);
    }
    public String getMetaInterstitial() {
        return getSharedPreferences("ads_shared_preferences", MODE_PRIVATE)
                .getString("meta_interstitial", null);
    }
}
