/*
 * MetaAdManager posts this Runnable to a main-thread Handler after an interstitial is dismissed or
 * fails, so that a new ad is requested once the delay has passed. It carries everything
 * loadInterstitialAd needs, including the delay itself, which is passed back so the next cycle
 * waits just as long.
 */
package app.ads;

import android.app.Activity;

// Loads the interstitial ad again; posted with a delay once the previous one is finished
public final class InterstitialReloadTask implements Runnable {

    public final Activity activity;

    public final long delayMillis;

    public final MetaAdManager listener;

    public final String placementId;

    public final int kind;

    public InterstitialReloadTask(MetaAdManager metaAdManager, Activity activity, String placementId, long delayMillis, int kind) {
        this.kind = kind;
        this.listener = metaAdManager;
        this.activity = activity;
        this.placementId = placementId;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run() {
        // Both kinds, 0 posted after dismissal and 1 posted after an error, make the same call.
        switch (this.kind) {
            case 0:
                this.listener.loadInterstitialAd(this.activity, this.placementId, this.delayMillis);
                return;
            default:
                this.listener.loadInterstitialAd(this.activity, this.placementId, this.delayMillis);
                return;
        }
    }
}
