// Stand-in for the ad network SDK: it never fills, so the app's no-ad paths run.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** An empty layout: unfilled, it wraps to nothing and takes no room. */
public class AdView extends FrameLayout implements Ad {
    public final String placementId;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    /** No fill: nothing is shown. */
    public void loadAd() {
    }
}
