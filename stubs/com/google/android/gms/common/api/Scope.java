// Stands in for the Google Play services class com.google.android.gms.common.api.Scope: the real one does not fit
// the constructor that api.status.ScopeCreator uses. A small value class.
package com.google.android.gms.common.api;

public final class Scope {
    public final int versionCode;
    public final String scopeUri;

    public Scope(int versionCode, String scopeUri) {
        this.versionCode = versionCode;
        this.scopeUri = scopeUri;
    }
}
