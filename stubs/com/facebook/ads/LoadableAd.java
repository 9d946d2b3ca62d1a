// Stand-in for the ad network SDK: it never fills, so the app's no-ad paths run.
package com.facebook.ads;

/**
 * What the loadable ads share: the placement, and the listener that the load config hands on.
 */
public class LoadableAd<L extends AdListener> implements Ad {
    public final String placementId;
    public L listener;

    public LoadableAd(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public LoadConfig<L> buildLoadAdConfig() {
        return new LoadConfig<>();
    }

    /** Keeps the listener; no ad ever arrives. */
    public void loadAd(LoadConfig<L> config) {
        // Neither onAdLoaded nor onError is ever called, where the SDK calls one of them.
        listener = config.listener;
    }

    public static class LoadConfig<L> {
        public L listener;

        public LoadConfig<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig<L> build() {
            return this;
        }
    }
}
