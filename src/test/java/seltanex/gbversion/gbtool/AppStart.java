/*
 * Walks the screens from SplashActivity onward under Robolectric. Each screen is built and set up,
 * the main looper is idled so work posted to it runs, and its visible texts are printed. The next
 * explicitly addressed activity it started is then built with that intent. Intents without a
 * component are printed by their action and skipped. The walk follows only the first explicit
 * start and stops when a screen starts none.
 */
package seltanex.gbversion.gbtool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import seltanex.gbversion.gbtool.ads.SplashActivity;

/**
 * The README's start command, not a test: starts the app at its launcher screen as a phone would and follows the
 * screens it opens, printing each one's class and visible texts. Asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        while (screen != null) {
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + screen.getClass().getName());
            print(screen.getWindow().getDecorView());
            Intent next = shadowOf(screen).getNextStartedActivity();
            while (next != null && next.getComponent() == null) {
                System.out.println("-> " + next.getAction());
                next = shadowOf(screen).getNextStartedActivity();
            }
            // Class.forName loads the component's class by name, and the intent is passed along so
            // the next screen receives its extras.
            screen = next == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        }
    }

    static void print(View view) {
        // Returning here also skips the hidden view's children, since none of them can be shown.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
