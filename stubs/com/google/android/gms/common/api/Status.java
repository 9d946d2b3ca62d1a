// Stands in for the Google Play services class com.google.android.gms.common.api.Status: the real one does not fit
// the constructor and the fields (d the code, e the message) that api.status uses. A small value class.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

import common.ConnectionResult;

public final class Status {
    public final int d;
    public final int versionCode;
    public final String e;
    public final PendingIntent pendingIntent;
    public final ConnectionResult connectionResult;

    public Status(int statusCode, int versionCode, String message, PendingIntent pendingIntent, ConnectionResult connectionResult) {
        this.d = statusCode;
        this.versionCode = versionCode;
        this.e = message;
        this.pendingIntent = pendingIntent;
        this.connectionResult = connectionResult;
    }
}
