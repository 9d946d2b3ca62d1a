// Stands in for the Google Play services class com.google.android.gms.common.api.Status: the real one does not fit
// the constructor that api.status uses. A small value class.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

import common.ConnectionResult;

public final class Status {
    private final int statusCode;
    public final int versionCode;
    private final String statusMessage;
    public final PendingIntent pendingIntent;
    public final ConnectionResult connectionResult;

    public Status(int statusCode, int versionCode, String message, PendingIntent pendingIntent, ConnectionResult connectionResult) {
        this.statusCode = statusCode;
        this.versionCode = versionCode;
        this.statusMessage = message;
        this.pendingIntent = pendingIntent;
        this.connectionResult = connectionResult;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
