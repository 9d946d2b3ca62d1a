/*
 * Opens the store's web address for the running package id through a view intent, and the system
 * picks which app shows it.
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Rate: opens the store page of this app's package.
 */
public final class StartAction {
    public static void run(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
