/*
 * Shows the exit screen. It may fill the native ad slot, then wires four buttons to one shared
 * click handler type, and each button is tagged with its own index.
 */
package seltanex.gbversion.gbtool.ads;

import android.os.Bundle;

import com.facebook.ads.NativeAdLayout;

import app.ads.AdsConfig;
import app.ads.ExitClickListener;
import app.ads.MetaAdManager;

import seltanex.gbversion.gbtool.R;

public class ExitActivity extends AdsConfig {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        NativeAdLayout fl_adPlace = findViewById(R.id.fl_adplaceholder);
        // The ad loads only when the show flag is non-null and equals "1" and a native placement
        // value exists. Otherwise the slot stays as laid out.
        if(getAdsShowOrNot() != null) {
            // Meta Ads
            if (getAdsShowOrNot().equals("1") && getMetaNative() != null) {
                MetaAdManager.getInstance().loadNativeAd(this, fl_adPlace, getMetaNative());
            }
        }

        findViewById(R.id.rate).setOnClickListener(new ExitClickListener(this, 0));
        findViewById(R.id.yes).setOnClickListener(new ExitClickListener(this, 1));
        findViewById(R.id.no).setOnClickListener(new ExitClickListener(this, 2));
        findViewById(R.id.imgBackButton).setOnClickListener(new ExitClickListener(this, 3));
    }
}
