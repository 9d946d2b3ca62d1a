/*
 * It only delegates, so the store link lives in StartAction alone.
 */
package util;

import android.app.Activity;

import start.StartAction;

/**
 * Rate from the exit screen: the same store page as the start screen's rate button.
 */
public final class ExitActions {
    public static void run(Activity activity) {
        StartAction.run(activity);
    }
}
