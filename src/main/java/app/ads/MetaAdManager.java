/*
 * Wraps the Meta Audience Network SDK for native, banner and interstitial ads. Native and banner
 * loads keep no state and build a new ad into the caller's container. Interstitials share state in
 * a process-wide singleton. loadInterstitialAd holds one pending ad in interstitialAd, and
 * showInterstitialAd stores a callback and shows that ad. When the ad is dismissed or fails, the
 * listener destroys it, fires the callback once, and posts an InterstitialReloadTask that calls
 * loadInterstitialAd again after the same delay, so loading repeats in a loop. Call
 * loadInterstitialAd before showInterstitialAd, or the callback runs at once.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import seltanex.gbversion.gbtool.R;

import java.util.ArrayList;

public class MetaAdManager {

    /**
     * Created on the first getInstance call and then kept, so interstitialAd and closeCallback are
     * shared by every caller.
     */
    public static MetaAdManager instance;
    /**
     * The single pending interstitial. It is null after the ad finishes or fails, until the reload
     * task creates the next one.
     */
    public InterstitialAd interstitialAd;
    /**
     * Set by showInterstitialAd and cleared right after it runs, so each stored callback fires at
     * most once.
     */
    public AdCloseCallback closeCallback;

    public static MetaAdManager getInstance() {
        if (instance == null) instance = new MetaAdManager();
        return instance;
    }

    /* ---------------- NATIVE AD ---------------- */
    public void loadNativeAd(final Activity context, final NativeAdLayout adContainer, String placementId) {
        // Shows the loadernatuve placeholder in the container at once, then swaps in the filled
        // native_ad_layout_1 when the ad loads; on error the placeholder stays and no retry is
        // made.
        LinearLayout shimmer = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.loadernatuve, adContainer, false);

        adContainer.removeAllViews();
        adContainer.addView(shimmer);

        final NativeAd nativeAd = new NativeAd(context, placementId);

        NativeAdListener listener = new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {

                // Ignores callbacks that report a different ad object, since this listener belongs
                // to this one NativeAd.
                if (nativeAd != ad) return;

                // Drops any earlier view registration before the ad is bound to the freshly
                // inflated views below.
                nativeAd.unregisterView();

                LinearLayout adView = (LinearLayout) LayoutInflater.from(context)
                        .inflate(R.layout.native_ad_layout_1, adContainer, false);

                adContainer.removeAllViews();
                adContainer.addView(adView);

                LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                // The container is cleared before the AdOptionsView is inserted at index 0, so
                // repeated loads never stack several options icons.
                AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, adContainer);
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);

                MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);

                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdBody.setText(nativeAd.getAdBodyText());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift when there is no call to action.
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction()
                        ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                // Only the title and the call-to-action button are passed as clickable views;
                // media and icon are handed over separately below.
                ArrayList<View> clickable = new ArrayList<>();
                clickable.add(nativeAdTitle);
                clickable.add(nativeAdCallToAction);

                nativeAd.registerViewForInteraction(
                        adView,
                        nativeAdMedia,
                        nativeAdIcon,
                        clickable
                );
            }

            @Override public void onAdClicked(Ad ad) {}
            @Override public void onLoggingImpression(Ad ad) {}

            @Override
            public void onError(Ad ad, AdError error) {
                Log.e("Meta_Ads", "onError: " + error.getErrorMessage() + ad.getPlacementId());
            }

            @Override
            public void onMediaDownloaded(Ad ad) {}
        };

        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build()
        );
    }

    /* ---------------- BANNER AD ---------------- */
    public AdView loadBannerAd(Activity context, FrameLayout container, String placementId) {
        // Clearing first leaves at most one banner in the container. The manager keeps no
        // reference to the returned AdView, so only the caller can destroy it later.
        container.removeAllViews();
        AdView adView = new AdView(context, placementId, AdSize.BANNER_HEIGHT_50);
        container.addView(adView);
        adView.loadAd();
        return adView;
    }

    /* ---------------- INTERSTITIAL AD ---------------- */
    public void loadInterstitialAd(
            final Activity activity,
            final String placementId,
            final long delay
    ) {

        // Each call replaces interstitialAd, destroying the one before, and showInterstitialAd only
        // looks at the latest one.
        if (interstitialAd != null) interstitialAd.destroy();
        // The activity and placement id given here are captured by the listener and reused by
        // every later reload task.
        interstitialAd = new InterstitialAd(activity, placementId);

        InterstitialAdListener interstitialAdListener =
                new InterstitialAdListener() {

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // no callback needed for loading phase
                    }

                    // Destroys and clears the ad before firing the callback, so a
                    // showInterstitialAd call made inside the callback finds no ad and finishes at
                    // once. The next load is scheduled only after that.
                    private void handleAdFinished() {
                        if (interstitialAd != null) interstitialAd.destroy();
                        interstitialAd = null;

                        if (closeCallback != null) {
                            closeCallback.onFinished();
                            closeCallback = null;
                        }

                        // For example, a stored counter of 30 gives a delay of 30000 ms, so the
                        // next ad is requested 30 s after dismissal; a delay of 0 reloads on the
                        // next main-loop turn.
                        new Handler(Looper.getMainLooper()).postDelayed(
                                new InterstitialReloadTask(
                                        MetaAdManager.this,
                                        activity,
                                        placementId,
                                        delay,
                                        0
                                ),
                                delay
                        );
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("Meta_Ads",
                                "interstitial onError: " + adError.getErrorMessage());

                        // Same clean-up as handleAdFinished, so a caller waiting in
                        // showInterstitialAd is still released when loading fails. While loads
                        // keep failing, the retry repeats after each delay.
                        if (interstitialAd != null) interstitialAd.destroy();
                        interstitialAd = null;

                        if (closeCallback != null) {
                            closeCallback.onFinished();
                            closeCallback = null;
                        }

                        new Handler(Looper.getMainLooper()).postDelayed(
                                new InterstitialReloadTask(
                                        MetaAdManager.this,
                                        activity,
                                        placementId,
                                        delay,
                                        1
                                ),
                                delay
                        );
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        Log.e("Meta_Ads", "onInterstitialDismissed: ");
                        handleAdFinished();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                };

        interstitialAd.loadAd(
                interstitialAd
                        .buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build()
        );
    }

    public void showInterstitialAd(AdCloseCallback callback) {
        this.closeCallback = callback;

        // The callback is stored first so the listener can fire it on dismissal. When no ad is
        // ready, it runs synchronously inside this call and is cleared.
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            // No ad ready: run the callback right away
            if (closeCallback != null) {
                closeCallback.onFinished();
                closeCallback = null;
            }
            return;
        }

        // Once show is called, the callback waits for onInterstitialDismissed, which routes
        // through handleAdFinished.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * A one-method hook run when an interstitial attempt ends, whether the ad was shown, failed,
     * or was never ready.
     */
    public interface AdCloseCallback {
        void onFinished();
    }
}
