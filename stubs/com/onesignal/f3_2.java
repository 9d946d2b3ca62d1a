// Stand-in for the push-notification SDK under the shrunk names the code uses: it keeps what it is given and sends
// nothing.
package com.onesignal;

import android.content.Context;

import k3.l_2;

public final class f3_2 {
    /** Log levels. */
    public static int g;
    public static int f_4;
    /** Notification display option. */
    public static l_2 n;
    /** Whether the SDK waits for the user's consent. */
    public static boolean o;
    public static String appId;
    public static Context context;
    public static boolean locationShared;

    /** Sets the app id. */
    public static void V(String id) {
        appId = id;
    }

    /** Starts with the application context. */
    public static void C(Context c) {
        context = c.getApplicationContext();
    }

    /** Grants consent. */
    public static void i() {
        o = false;
    }

    /** Location sharing. */
    public static void K(boolean shared, Object callback) {
        locationShared = shared;
    }
}
