/*
 * Receives the remote ad configuration from Firebase Realtime Database and copies the known child
 * keys into "ads_shared_preferences", often under different local names. It then logs the stored
 * values, may preload an interstitial, and replaces the splash screen with StartActivity. Writing
 * and reading happen in the same callback, and the getters see the new values because apply
 * updates the in-memory preferences at once. If the read is cancelled, nothing is stored and
 * StartActivity still opens, so the earlier saved values or the getter defaults are used.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;

import seltanex.gbversion.gbtool.ads.SplashActivity;
import seltanex.gbversion.gbtool.all.StartActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.NamedNode;

// Saves the loaded ad settings, then opens StartActivity
public class SplashConfigCallback implements ValueEventListener {

    public final SplashActivity activity;

    public SplashConfigCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        // Save values into shared preferences
        SharedPreferences.Editor editor = activity.getSharedPreferences("ads_shared_preferences", Context.MODE_PRIVATE).edit();
        // Walks the raw children of the snapshot's node and wraps each one as its own
        // DataSnapshot, so getKey and getValue work per entry. Keys not matched below are skipped,
        // and several keys are renamed, for example "fbbanner" becomes "meta_banner" and
        // "adsshoow" becomes "adsshoowornot".
        for (NamedNode entry : snapshot.node) {
            DataSnapshot config = new DataSnapshot(snapshot.query.child(entry.getName().asString()), IndexedNode.from(entry.getNode()));
            // A child with a null value leaves the previously stored entry unchanged rather than
            // removing it.
            if (config.getKey() != null) {
                if (config.getKey().equals("fbbanner")) {
                    if (config.getValue() != null) {
                        editor.putString("meta_banner", config.getValue().toString());
                    }
                }
                if (config.getKey().equals("fbnative")) {
                    if (config.getValue() != null) {
                        editor.putString("meta_native", config.getValue().toString());
                    }
                }
                if (config.getKey().equals("fbinterstitial")) {
                    if (config.getValue() != null) {
                        editor.putString("meta_interstitial", config.getValue().toString());
                    }
                }
                if (config.getKey().equals("adsshoow")) {
                    if (config.getValue() != null) {
                        editor.putString("adsshoowornot", config.getValue().toString());
                    }
                }
                if (config.getKey().equals("more_apps")) {
                    if (config.getValue() != null) {
                        editor.putString("apps_show", config.getValue().toString());
                    }
                }
                if (config.getKey().equals("more_apps_id")) {
                    if (config.getValue() != null) {
                        editor.putString("more_apps_id", config.getValue().toString());
                    }
                }
                if (config.getKey().equals("one_signal_app_id")) {
                    if (config.getValue() != null) {
                        editor.putString("one_signal_app_id", config.getValue().toString());
                    }
                }
                if (config.getKey().equals("privacy")) {
                    if (config.getValue() != null) {
                        editor.putString("privacy", config.getValue().toString());
                    }
                }
                // The counter is stored in milliseconds, so a remote value of 30 becomes 30000
                // under "time". A value that is not a whole number makes Long.parseLong throw
                // before apply is reached, so none of this pass's edits are saved and the code
                // below does not run.
                if (config.getKey().equals("counter")) {
                    if (config.getValue() != null) {
                        editor.putLong("time", Long.parseLong(config.getValue().toString()) * 1000);
                    }
                }
                if (config.getKey().equals("game_title_show")) {
                    if (config.getValue() != null) {
                        editor.putString("game_title_show", config.getValue().toString());
                    }
                }
                if (config.getKey().equals("game_btn_show")) {
                    if (config.getValue() != null) {
                        editor.putString("game_btn_show", config.getValue().toString());
                    }
                }
                if (config.getKey().equals("game_title_url")) {
                    if (config.getValue() != null) {
                        editor.putString("game_title_url", config.getValue().toString());
                    }
                }
                if (config.getKey().equals("game_btn_url")) {
                    if (config.getValue() != null) {
                        editor.putString("game_btn_url", config.getValue().toString());
                    }
                }
                if (config.getKey().equals("game_btn_image")) {
                    if (config.getValue() != null) {
                        editor.putString("game_btn_image", config.getValue().toString());
                    }
                }
                if (config.getKey().equals("game_title_image")) {
                    if (config.getValue() != null) {
                        editor.putString("game_title_image", config.getValue().toString());
                    }
                }
            }
        }
        // apply writes to disk in the background, but the new values are visible at once to
        // readers of the same preferences, which the reads below depend on.
        editor.apply();

        // Log all values
        String meta_banner = activity.getMetaBanner();
        String meta_native = activity.getMetaNative();
        String meta_interstitial = activity.getMetaInterstitial();
        String adsshoowornot = activity.getAdsShowOrNot();
        // "time" reads as 0 when no counter has ever been stored.
        long counter = activity.getSharedPreferences("ads_shared_preferences", Context.MODE_PRIVATE)
                .getLong("time", 0);
        String apps_show = activity.getAppsShow();
        String oneSignalId = activity.getOneSignalAppId();
        String moreAppsId = activity.getMoreAppsId();
        String more_apps_show = activity.getAppsShow();
        String gameTitleShow = activity.getGameTitleShow();
        // The game_btn entries have no getter in AdsConfig, so they are read straight from the
        // preferences, using the same defaults as the game_title getters.
        String gameBtnShow = activity.getSharedPreferences("ads_shared_preferences", Context.MODE_PRIVATE)
                .getString("game_btn_show", "0");
        String gameTitleUrl = activity.getGameTitleUrl();
        String gameBtnUrl = activity.getSharedPreferences("ads_shared_preferences", Context.MODE_PRIVATE)
                .getString("game_btn_url", "url");
        String gameTitleImage = activity.getGameTitleImage();
        String gameBtnImage = activity.getSharedPreferences("ads_shared_preferences", Context.MODE_PRIVATE)
                .getString("game_btn_image", "url");
        Log.e("SplashActivity", "meta_banner: " + meta_banner);
        Log.e("SplashActivity", "meta_native: " + meta_native);
        Log.e("SplashActivity", "meta_interstitial: " + meta_interstitial);
        Log.e("SplashActivity", "adsshoowornot: " + adsshoowornot);
        Log.e("SplashActivity", "counter: " + counter);
        Log.e("SplashActivity", "apps_show: " + apps_show);
        Log.e("SplashActivity", "one_signal_app_id: " + oneSignalId);
        Log.e("SplashActivity", "more_apps_id: " + moreAppsId);
        Log.e("SplashActivity", "more_apps_show: " + more_apps_show);
        Log.e("SplashActivity", "game_title_show: " + gameTitleShow);
        Log.e("SplashActivity", "game_btn_show: " + gameBtnShow);
        Log.e("SplashActivity", "game_title_url: " + gameTitleUrl);
        Log.e("SplashActivity", "game_btn_url: " + gameBtnUrl);
        Log.e("SplashActivity", "game_title_image: " + gameTitleImage);
        Log.e("SplashActivity", "game_btn_image: " + gameBtnImage);

        // Preload the Meta interstitial ad if ads are enabled
        if (activity.getAdsShowOrNot() != null && activity.getAdsShowOrNot().equals("1") &&
                activity.getMetaInterstitial() != null) {
            // Preloads only when adsshoowornot is exactly "1" and a placement id exists. The
            // stored "time" becomes the reload delay in milliseconds, for example 30000 for a
            // counter of 30. The SplashActivity passed here is kept by MetaAdManager's listener
            // and by every later reload task.
            MetaAdManager.getInstance().loadInterstitialAd(
                    activity,
                    activity.getMetaInterstitial(),
                    activity.getSharedPreferences("ads_shared_preferences", Context.MODE_PRIVATE)
                            .getLong("time", 0)
            );
        }

        // Launch StartActivity
        activity.startActivity(new Intent(activity, StartActivity.class));
        // Finishing the splash removes it from the back stack, so pressing back in StartActivity
        // does not return to it.
        activity.finish();
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {
        // A cancelled read skips storing, preloading and logging of values; it goes straight to
        // StartActivity.
        Log.e("SplashActivity", "onCancelled: " + error.getMessage());
        // launch StartActivity on cancellation
        activity.startActivity(new Intent(activity, StartActivity.class));
        activity.finish();
    }
}
