package app.ads;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;

import seltanex.gbversion.gbtool.ads.SplashActivity;
import seltanex.gbversion.gbtool.all.StartActivity;

import k6.i_2;
import k6.m_2;

import x5.o_2;

// Saves the loaded ad settings, then opens StartActivity
public class SplashConfigCallback implements o_2 {

    public final SplashActivity activity;

    public SplashConfigCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Copies each remote entry into ads_shared_preferences. Keys absent from the snapshot keep
     * their previously saved values, since the editor only puts.
     */
    @Override
    public void a(@NonNull x5.a_2 snapshot) {
        // Save values into shared preferences
        SharedPreferences.Editor editor = activity.getSharedPreferences("ads_shared_preferences", Context.MODE_PRIVATE).edit();
        for (m_2 entry : snapshot.a) {
            x5.a_2 config = new x5.a_2(snapshot.b.c(entry.a.c), i_2.j(entry.b));
            // Entries with a null name or null value are skipped, and unknown names are ignored.
            if (config.a() != null) {
                // Some names are renamed on save: fbbanner→meta_banner, fbnative→meta_native,
                // fbinterstitial→meta_interstitial, adsshoow→adsshoowornot, more_apps→apps_show.
                // The AdsConfig getters read the saved names.
                if (config.a().equals("fbbanner")) {
                    if (config.b() != null) {
                        editor.putString("meta_banner", config.b().toString());
                    }
                }
                if (config.a().equals("fbnative")) {
                    if (config.b() != null) {
                        editor.putString("meta_native", config.b().toString());
                    }
                }
                if (config.a().equals("fbinterstitial")) {
                    if (config.b() != null) {
                        editor.putString("meta_interstitial", config.b().toString());
                    }
                }
                if (config.a().equals("adsshoow")) {
                    if (config.b() != null) {
                        editor.putString("adsshoowornot", config.b().toString());
                    }
                }
                if (config.a().equals("more_apps")) {
                    if (config.b() != null) {
                        editor.putString("apps_show", config.b().toString());
                    }
                }
                if (config.a().equals("more_apps_id")) {
                    if (config.b() != null) {
                        editor.putString("more_apps_id", config.b().toString());
                    }
                }
                if (config.a().equals("one_signal_app_id")) {
                    if (config.b() != null) {
                        editor.putString("one_signal_app_id", config.b().toString());
                    }
                }
                if (config.a().equals("privacy")) {
                    if (config.b() != null) {
                        editor.putString("privacy", config.b().toString());
                    }
                }
                if (config.a().equals("counter")) {
                    if (config.b() != null) {
                        // counter is in seconds and is saved as milliseconds under "time", e.g.
                        // "30" → 30000. A non-numeric value throws before apply, so nothing from
                        // this snapshot is saved and StartActivity is not opened.
                        editor.putLong("time", Long.parseLong(config.b().toString()) * 1000);
                    }
                }
                if (config.a().equals("game_title_show")) {
                    if (config.b() != null) {
                        editor.putString("game_title_show", config.b().toString());
                    }
                }
                if (config.a().equals("game_btn_show")) {
                    if (config.b() != null) {
                        editor.putString("game_btn_show", config.b().toString());
                    }
                }
                if (config.a().equals("game_title_url")) {
                    if (config.b() != null) {
                        editor.putString("game_title_url", config.b().toString());
                    }
                }
                if (config.a().equals("game_btn_url")) {
                    if (config.b() != null) {
                        editor.putString("game_btn_url", config.b().toString());
                    }
                }
                if (config.a().equals("game_btn_image")) {
                    if (config.b() != null) {
                        editor.putString("game_btn_image", config.b().toString());
                    }
                }
                if (config.a().equals("game_title_image")) {
                    if (config.b() != null) {
                        editor.putString("game_title_image", config.b().toString());
                    }
                }
            }
        }
        // apply updates the in-memory values at once, so the reads below already see this
        // snapshot.
        editor.apply();

        // Log all values
        String meta_banner = activity.getMetaBanner();
        String meta_native = activity.getMetaNative();
        String meta_interstitial = activity.getMetaInterstitial();
        String adsshoowornot = activity.getAdsShowOrNot();
        // 0 when no counter was ever received.
        long counter = activity.getSharedPreferences("ads_shared_preferences", Context.MODE_PRIVATE)
                .getLong("time", 0);
        String apps_show = activity.getAppsShow();
        String oneSignalId = activity.getOneSignalAppId();
        String moreAppsId = activity.getMoreAppsId();
        String more_apps_show = activity.getAppsShow();
        String gameTitleShow = activity.getGameTitleShow();
        // The game_btn_* keys have no AdsConfig getter, so they are read directly with the same
        // "0"/"url" defaults as the title values.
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
            // Preloads only when adsshoowornot is exactly "1" and an interstitial id is saved.
            // With "time" at 0, each close reloads immediately.
            MetaAdManager.getInstance().loadInterstitialAd(
                    activity,
                    activity.getMetaInterstitial(),
                    activity.getSharedPreferences("ads_shared_preferences", Context.MODE_PRIVATE)
                            .getLong("time", 0)
            );
        }

        // Launch StartActivity
        activity.startActivity(new Intent(activity, StartActivity.class));
        // Finishing here keeps Back from StartActivity from returning to the splash.
        activity.finish();
    }

    @Override
    public void b(@NonNull x5.b_2 error) {
        // On cancellation nothing is saved, and StartActivity runs with earlier values or the
        // defaults.
        Log.e("SplashActivity", "onCancelled: " + error.b);
        // launch StartActivity on cancellation
        activity.startActivity(new Intent(activity, StartActivity.class));
        activity.finish();
    }
}
