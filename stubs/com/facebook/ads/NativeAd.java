// Stand-in for the ad network SDK: it never fills, so the app's no-ad paths run.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Never loaded, so the loading placeholder stays and nothing below is read.
 */
public class NativeAd extends LoadableAd<NativeAdListener> {
    public NativeAd(Context context, String placementId) {
        super(placementId);
    }

    public void unregisterView() {
    }

    /**
     * Null, like every ad field here; the SDK returns the loaded ad's text.
     */
    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    public void registerViewForInteraction(View adView, MediaView media, MediaView icon, List<View> clickable) {
    }
}
