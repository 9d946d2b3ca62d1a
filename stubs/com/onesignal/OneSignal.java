// Stand-in for the push-notification SDK: it keeps what it is given and sends nothing. Members that the app's use does
// not name keep the shrunk names it calls them by.
package com.onesignal;

import android.content.Context;

import k3.l_2;

public final class OneSignal {
    public static int logCatLevel;
    public static int visualLogLevel;
    public static l_2 n;
    public static boolean o;
    public static String appId;
    public static Context context;
    public static boolean i;
    public static boolean fallbackToSettings;

    public static void setAppId(String id) {
        appId = id;
    }

    public static void initWithContext(Context c) {
        context = c.getApplicationContext();
    }

    public static void i() {
        i = true;
    }

    /**
     * No prompt shows and the handler never runs, where the SDK asks for permission and reports
     * back.
     */
    public static void promptForPushNotifications(boolean fallback, Object handler) {
        fallbackToSettings = fallback;
    }
}
