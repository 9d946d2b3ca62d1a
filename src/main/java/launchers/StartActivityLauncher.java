/*
 * Passed to the ad manager as the callback for when an ad finishes. onFinished starts MainActivity
 * from the held StartActivity without finishing it, so StartActivity stays below MainActivity on
 * the back stack.
 */
package launchers;

import android.content.Intent;

import app.ads.MetaAdManager;

import seltanex.gbversion.gbtool.all.MainActivity;
import seltanex.gbversion.gbtool.all.StartActivity;

/**
 * Ad-close callback of the start button: opens the main menu.
 */
public final class StartActivityLauncher implements MetaAdManager.AdCloseCallback {
    public final StartActivity activity;

    public StartActivityLauncher(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinished() {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
