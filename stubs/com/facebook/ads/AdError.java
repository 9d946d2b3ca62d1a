// Stand-in for the ad network SDK: it never fills, so the app's no-ad paths run.
package com.facebook.ads;

public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
