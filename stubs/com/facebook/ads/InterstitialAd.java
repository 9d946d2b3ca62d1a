// Stand-in for the ad network SDK: it never fills, so the app's no-ad paths run.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends LoadableAd<InterstitialAdListener> {
    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public boolean isAdLoaded() {
        // Always false; the SDK says true after a load.
        return false;
    }

    public boolean show() {
        return false;
    }

    /** Nothing was loaded, so nothing is held. */
    public void destroy() {
    }
}
