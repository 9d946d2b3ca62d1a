// Stand-in for the ad network SDK: it never fills, so the app's no-ad paths run.
package com.facebook.ads;

public class AdError {
    public String getErrorMessage() {
        // Null here; the SDK gives the error text.
        return null;
    }
}
