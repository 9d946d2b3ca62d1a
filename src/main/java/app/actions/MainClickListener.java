/*
 * Click handler for the main menu buttons, with one instance per button told apart by the action
 * number given at construction. For actions 0 to 7 it asks the shared ad manager to show an
 * interstitial and passes a MainActivityLauncher carrying a target number, which mostly differs
 * from the action number. Any other action skips the ad and opens GameActivity with the activity's
 * game URL.
 */
package app.actions;

import android.content.Intent;
import android.view.View;

import app.ads.MetaAdManager;

import seltanex.gbversion.gbtool.ads.GameActivity;
import seltanex.gbversion.gbtool.all.MainActivity;

import java.util.Objects;

// Each action shows an interstitial ad, then opens the matching screen; any other action opens the game page.
public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int action;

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
        // Action 0 gives target 4, 1 gives 2, 2 gives 1, 3 gives 5, 4 gives 6, 5 gives 3, 6 gives
        // 0 and 7 gives 7. Target 7 has no case in the launcher, so it reaches the
        // EmptyMessageActivity default.
        switch (this.action) {
            case 0:
                Objects.requireNonNull(activity);
                MetaAdManager.getInstance().showInterstitialAd(new MainActivityLauncher(activity, 4));
                return;
            case 1:
                Objects.requireNonNull(activity);
                MetaAdManager.getInstance().showInterstitialAd(new MainActivityLauncher(activity, 2));
                return;
            case 2:
                Objects.requireNonNull(activity);
                MetaAdManager.getInstance().showInterstitialAd(new MainActivityLauncher(activity, 1));
                return;
            case 3:
                Objects.requireNonNull(activity);
                MetaAdManager.getInstance().showInterstitialAd(new MainActivityLauncher(activity, 5));
                return;
            case 4:
                Objects.requireNonNull(activity);
                MetaAdManager.getInstance().showInterstitialAd(new MainActivityLauncher(activity, 6));
                return;
            case 5:
                Objects.requireNonNull(activity);
                MetaAdManager.getInstance().showInterstitialAd(new MainActivityLauncher(activity, 3));
                return;
            case 6:
                Objects.requireNonNull(activity);
                MetaAdManager.getInstance().showInterstitialAd(new MainActivityLauncher(activity, 0));
                return;
            case 7:
                Objects.requireNonNull(activity);
                MetaAdManager.getInstance().showInterstitialAd(new MainActivityLauncher(activity,7));
                return;
            // No ad is shown here, and the URL is read from the activity at click time, not when
            // the listener is built.
            default:
                Objects.requireNonNull(activity);
                Intent intent = new Intent(activity, GameActivity.class);
                intent.putExtra("url", activity.getGameTitleUrl());
                activity.startActivity(intent);
        }
    }
}
