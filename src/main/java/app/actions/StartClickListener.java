package app.actions;

import android.app.Activity;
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

/**
 * Only action 2 shows an interstitial first. Action 1 opens WebViewActivity directly, and action 0
 * delegates to StartAction. Action 3 and the default both open GameActivity but take the URL from
 * different sources.
 */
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
                final StartActivity activity0 = this.activity;
                int defaultValue0 = StartActivity.defaultValue;
                Objects.requireNonNull(activity0);
                StartAction.run(activity0);
                break;
            case 1:
                final Activity activity1 = this.activity;
                int defaultValue1 = StartActivity.defaultValue;
                Objects.requireNonNull(activity1);
                activity1.startActivity(new Intent(activity1, WebViewActivity.class));
                break;
            case 2:
                StartActivity activity2 = this.activity;
                int defaultValue2 = StartActivity.defaultValue;
                Objects.requireNonNull(activity2);
                MetaAdManager.getInstance().showInterstitialAd(new StartActivityLauncher(activity2));
                break;
            case 3:
                final Activity activity3 = this.activity;
                int defaultValue3 = StartActivity.defaultValue;
                Objects.requireNonNull(activity3);
                Intent intent3 = new Intent(activity3, GameActivity.class);

                // If "game_btn_url" is absent, the literal string "url" is passed as the extra.
                SharedPreferences preferences = activity3.getSharedPreferences("ads_shared_preferences", Context.MODE_PRIVATE);
                intent3.putExtra("url", preferences.getString("game_btn_url", "url"));
                activity3.startActivity(intent3);
                break;
            case 4:
                final Activity startActivity = this.activity;
                int defaultValue4 = StartActivity.defaultValue;
                Objects.requireNonNull(startActivity);

                // Any exception while building or starting the share chooser is only logged, so a
                // failed share never ends the activity.
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Real Follower");
                    // The store link is built from this app's own package name, so it changes if
                    // the package is renamed.
                    String shareMessage = "\n" +
                            "Let me recommend you this awesome application.\n\n" +
                            "https://play.google.com/store/apps/details?id=" + "seltanex.gbversion.gbtool"
                            + "\n\n";
                    intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity.startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception e) {
                    Log.d("MyHelper", "onCreate: " + e.getMessage());
                }
                break;
            default:
                final StartActivity activity = this.activity;
                int defaultValue = StartActivity.defaultValue;
                Objects.requireNonNull(activity);
                Intent intent = new Intent(activity, GameActivity.class);
                intent.putExtra("url", activity.getGameTitleUrl());
                activity.startActivity(intent);
        }
    }
}
