package app.actions;

import android.content.Intent;
import android.view.View;

import app.ads.MetaAdManager;

import seltanex.gbversion.gbtool.ads.GameActivity;
import seltanex.gbversion.gbtool.all.MainActivity;

import java.util.Objects;

// Each action shows an interstitial ad, then opens the matching screen; any other action opens the game page.
public final class MainClickListener implements View.OnClickListener {
    /**
     * Both fields are set once in the constructor; the action number alone decides what onClick
     * does.
     */
    public final MainActivity activity;
    public final int action;

    /**
     * The switch has only a default branch, so every action value stores the activity the same
     * way.
     */
    public MainClickListener(MainActivity activity, int action) {
        this.action = action;
        switch (action) {
            default:
                this.activity = activity;
                break;
        }
    }

    @Override
    public final void onClick(View view) {
        // Action numbers are not launcher targets: 0→4, 1→2, 2→1, 3→5, 4→6, 5→3, 6→0, 7→7. Any
        // value outside 0–7 opens the game page straight away, with no interstitial.
        switch (this.action) {
            case 0:
                final MainActivity activity0 = this.activity;
                int defaultValue0 = MainActivity.defaultValue;
                // A null activity throws NullPointerException here, before any ad is requested.
                Objects.requireNonNull(activity0);
                // The screen opens from the launcher's onFinished callback, so navigation waits
                // until MetaAdManager reports that the ad has finished.
                MetaAdManager.getInstance().showInterstitialAd(new MainActivityLauncher(activity0, 4));
                return;
            case 1:
                final MainActivity activity1 = this.activity;
                int defaultValue1 = MainActivity.defaultValue;
                Objects.requireNonNull(activity1);
                MetaAdManager.getInstance().showInterstitialAd(new MainActivityLauncher(activity1, 2));
                return;
            case 2:
                final MainActivity activity2 = this.activity;
                int defaultValue2 = MainActivity.defaultValue;
                Objects.requireNonNull(activity2);
                MetaAdManager.getInstance().showInterstitialAd(new MainActivityLauncher(activity2, 1));
                return;
            case 3:
                final MainActivity activity3 = this.activity;
                int defaultValue3 = MainActivity.defaultValue;
                Objects.requireNonNull(activity3);
                MetaAdManager.getInstance().showInterstitialAd(new MainActivityLauncher(activity3, 5));
                return;
            case 4:
                final MainActivity activity4 = this.activity;
                int defaultValue4 = MainActivity.defaultValue;
                Objects.requireNonNull(activity4);
                MetaAdManager.getInstance().showInterstitialAd(new MainActivityLauncher(activity4, 6));
                return;
            case 5:
                final MainActivity activity5 = this.activity;
                int defaultValue5 = MainActivity.defaultValue;
                Objects.requireNonNull(activity5);
                MetaAdManager.getInstance().showInterstitialAd(new MainActivityLauncher(activity5, 3));
                return;
            case 6:
                final MainActivity activity6 = this.activity;
                int defaultValue6 = MainActivity.defaultValue;
                Objects.requireNonNull(activity6);
                MetaAdManager.getInstance().showInterstitialAd(new MainActivityLauncher(activity6, 0));
                return;
            case 7:
                final MainActivity activity7 = this.activity;
                int defaultValue7 = MainActivity.defaultValue;
                Objects.requireNonNull(activity7);
                MetaAdManager.getInstance().showInterstitialAd(new MainActivityLauncher(activity7,7));
                return;
            default:
                final MainActivity activity = this.activity;
                int defaultValue = MainActivity.defaultValue;
                Objects.requireNonNull(activity);
                Intent intent = new Intent(activity, GameActivity.class);
                // The game URL is read from the activity when the click happens, not when the
                // listener is built.
                intent.putExtra("url", activity.getGameTitleUrl());
                activity.startActivity(intent);
        }
    }
}
