/*
 * Shows a send button and a back image and fills a native ad slot when ads are on. Both controls
 * use one EmptyMessageClickListener type, which tells them apart by code 0 or 1.
 */
package seltanex.gbversion.gbtool.EMsg;

import android.os.Bundle;

import com.facebook.ads.NativeAdLayout;

import app.ads.AdsConfig;
import app.ads.MetaAdManager;
import emptymsg.EmptyMessageClickListener;

import seltanex.gbversion.gbtool.R;

public class EmptyMessageActivity extends AdsConfig {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty_message);
        NativeAdLayout nativeAdLayout = (NativeAdLayout) findViewById(R.id.fl_adplaceholder);
        // Same gate as the other screens: the ad loads only when getAdsShowOrNot() returns the
        // exact string "1" and the native placement is non-null.
        if (getAdsShowOrNot() != null && getAdsShowOrNot().equals("1")) {
            if (getMetaNative() != null) {
                MetaAdManager.getInstance().loadNativeAd(EmptyMessageActivity.this, nativeAdLayout, getMetaNative());
            }
        }
        findViewById(R.id.send_emptymsg_btn).setOnClickListener(new EmptyMessageClickListener(this, 0));
        findViewById(R.id.imgBack).setOnClickListener(new EmptyMessageClickListener(this, 1));
    }
}
