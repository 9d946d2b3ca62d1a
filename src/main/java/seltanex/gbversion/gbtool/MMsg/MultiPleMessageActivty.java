/*
 * Shows a message field, a send button and a back image, and loads a native ad slot when ads are
 * on. messageEditText is public and is assigned in onCreate before the send listener (code 0) is
 * attached, so a send tap finds it set. The back image uses code 1 of the same listener type.
 */
package seltanex.gbversion.gbtool.MMsg;

import android.os.Bundle;
import android.widget.EditText;

import com.facebook.ads.NativeAdLayout;

import app.ads.AdsConfig;
import app.ads.MetaAdManager;
import multimsg.MultiMessageClickListener;

import seltanex.gbversion.gbtool.R;

public class MultiPleMessageActivty extends AdsConfig {
    public EditText messageEditText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_ple_message);
        NativeAdLayout nativeAdLayout = (NativeAdLayout) findViewById(R.id.fl_adplaceholder);
        if (getAdsShowOrNot() != null && getAdsShowOrNot().equals("1")) {
            if (getMetaNative() != null) {
                MetaAdManager.getInstance().loadNativeAd(MultiPleMessageActivty.this, nativeAdLayout, getMetaNative());
            }
        }
        messageEditText = (EditText) findViewById(R.id.editMessager);
        findViewById(R.id.send_multimsg_btn).setOnClickListener(new MultiMessageClickListener(this, 0));
        findViewById(R.id.imgBack).setOnClickListener(new MultiMessageClickListener(this, 1));
    }
}
