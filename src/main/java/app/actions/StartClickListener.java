/*
 * Click handler for the start screen buttons, chosen by an action number fixed at construction.
 * Action 0 hands off to StartAction, and 1 opens WebViewActivity. Action 2 shows an interstitial
 * with a StartActivityLauncher as its close callback. Action 3 and the default open GameActivity
 * with a URL, and 4 offers a plain-text share sheet. Only action 2 goes through the ad manager,
 * while the others act at once.
 */
package app.actions;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import app.ads.MetaAdManager;

import seltanex.gbversion.gbtool.ads.GameActivity;
import seltanex.gbversion.gbtool.ads.WebViewActivity;
import seltanex.gbversion.gbtool.all.StartActivity;

import java.util.Objects;

import launchers.StartActivityLauncher;

import start.StartAction;

public final class StartClickListener implements View.OnClickListener {
    public final StartActivity activity;
    public final int action;

    public StartClickListener(StartActivity activity, int action) {
        this.action = action;

        switch (this.action) {
            default:
                this.activity = activity;
                break;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Objects.requireNonNull(activity);
                StartAction.run(activity);
                break;
            case 1:
                Objects.requireNonNull(activity);
                activity.startActivity(new Intent(activity, WebViewActivity.class));
                break;
            case 2:
                Objects.requireNonNull(activity);
                MetaAdManager.getInstance().showInterstitialAd(new StartActivityLauncher(activity));
                break;
            case 3:
                Objects.requireNonNull(activity);
                Intent intent3 = new Intent(activity, GameActivity.class);

                // The game URL comes from the private preferences file under the key game_btn_url.
                // If it was never stored, the literal string "url" is sent as the extra.
                SharedPreferences preferences = activity.getSharedPreferences("ads_shared_preferences", Context.MODE_PRIVATE);
                intent3.putExtra("url", preferences.getString("game_btn_url", "url"));
                activity.startActivity(intent3);
                break;
            case 4:
                Objects.requireNonNull(activity);

                try {
                    // The chooser lets the user pick any app that accepts a text/plain send. If
                    // starting it throws, the error is only logged and the click does nothing.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Real Follower");
                    String shareMessage = "\n" +
                            "Let me recommend you this awesome application.\n\n" +
                            "https://play.google.com/store/apps/details?id=" + "seltanex.gbversion.gbtool"
                            + "\n\n";
                    intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    activity.startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception e) {
                    Log.d("MyHelper", "onCreate: " + e.getMessage());
                }
                break;
            default:
                Objects.requireNonNull(activity);
                // Unlike action 3, the default reads the URL from the activity instead of from
                // preferences.
                Intent intent = new Intent(activity, GameActivity.class);
                intent.putExtra("url", activity.getGameTitleUrl());
                activity.startActivity(intent);
        }
    }
}
