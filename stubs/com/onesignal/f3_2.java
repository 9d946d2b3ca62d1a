// Stand-in for the push-notification SDK under the shrunk names the code uses: it keeps what it is given and sends
// nothing.
package com.onesignal;

import android.content.Context;

import k3.l_2;

public final class f3_2 {
    public static int g;
    public static int f_4;
    public static l_2 n;
    public static boolean o;
    public static String appId;
    public static Context context;
    public static boolean i;
    public static boolean shared;

    public static void V(String id) {
        appId = id;
    }

    public static void C(Context c) {
        context = c.getApplicationContext();
    }

    public static void i() {
        i = true;
    }

    public static void K(boolean value, Object callback) {
        shared = value;
    }
}
