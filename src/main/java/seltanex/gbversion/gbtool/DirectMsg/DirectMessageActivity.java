/*
 * Builds a screen of clickable rows and a back view, and fills a native ad slot when ads are
 * switched on. The rows are grouped by id prefix as l1–l10, c1–c10 and s1–s10. Each row gets a
 * listener built with this activity and an integer code, so the action a tap performs is chosen
 * inside the listener from that code, not here. All wiring happens once in onCreate, after the
 * layout is inflated. A missing id would make its setOnClickListener call fail with
 * NullPointerException.
 */
package seltanex.gbversion.gbtool.DirectMsg;

import android.content.ClipboardManager;
import android.os.Bundle;

import com.facebook.ads.NativeAdLayout;

import app.ads.AdsConfig;
import app.ads.MetaAdManager;
import app.directmsg.ActivityClickListener;
import app.directmsg.CopyClickListener;

import seltanex.gbversion.gbtool.R;

public class DirectMessageActivity extends AdsConfig {
    public ClipboardManager clipboardManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_message);
        // The ad layout is looked up whether or not an ad will load, and it is used only inside
        // the gate below.
        NativeAdLayout nativeAdLayout = (NativeAdLayout) findViewById(R.id.fl_adplaceholder);
        // Ads load only when getAdsShowOrNot() returns exactly "1". The null test comes first so
        // equals is never called on null, and any other value, such as "0", skips the ad. A null
        // native placement from getMetaNative() also skips it.
        if (getAdsShowOrNot() != null && getAdsShowOrNot().equals("1")) {
            if (getMetaNative() != null) {
                MetaAdManager.getInstance().loadNativeAd(DirectMessageActivity.this, nativeAdLayout, getMetaNative());
            }
        }
        // ActivityClickListener codes on this screen run from 0 to 28, with each used once, but
        // not in row order. For example, l2 takes 22, c10 takes 12 and s10 takes 23, so check the
        // listener's mapping before renumbering a row.
        findViewById(R.id.back).setOnClickListener(new ActivityClickListener(this, 0));
        findViewById(R.id.l1).setOnClickListener(new ActivityClickListener(this, 11));
        findViewById(R.id.l2).setOnClickListener(new ActivityClickListener(this, 22));
        findViewById(R.id.l3).setOnClickListener(new ActivityClickListener(this, 24));
        findViewById(R.id.l4).setOnClickListener(new ActivityClickListener(this, 25));
        findViewById(R.id.l5).setOnClickListener(new ActivityClickListener(this, 26));
        findViewById(R.id.l6).setOnClickListener(new ActivityClickListener(this, 27));
        findViewById(R.id.l7).setOnClickListener(new ActivityClickListener(this, 28));
        // CopyClickListener is a separate listener type with its own codes, so its 0 and 1 do not
        // clash with the ActivityClickListener codes 0 and 1 used for back and l10.
        findViewById(R.id.l8).setOnClickListener(new CopyClickListener(this, 1));
        findViewById(R.id.l9).setOnClickListener(new CopyClickListener(this, 0));
        findViewById(R.id.l10).setOnClickListener(new ActivityClickListener(this, 1));


        findViewById(R.id.c1).setOnClickListener(new ActivityClickListener(this, 2));
        findViewById(R.id.c2).setOnClickListener(new ActivityClickListener(this, 3));
        findViewById(R.id.c3).setOnClickListener(new ActivityClickListener(this, 4));
        findViewById(R.id.c4).setOnClickListener(new ActivityClickListener(this, 5));
        findViewById(R.id.c5).setOnClickListener(new ActivityClickListener(this, 6));
        findViewById(R.id.c6).setOnClickListener(new ActivityClickListener(this, 7));
        findViewById(R.id.c7).setOnClickListener(new ActivityClickListener(this, 8));
        findViewById(R.id.c8).setOnClickListener(new ActivityClickListener(this, 9));
        findViewById(R.id.c9).setOnClickListener(new ActivityClickListener(this, 10));
        findViewById(R.id.c10).setOnClickListener(new ActivityClickListener(this, 12));


        findViewById(R.id.s1).setOnClickListener(new ActivityClickListener(this, 13));
        findViewById(R.id.s2).setOnClickListener(new ActivityClickListener(this, 14));
        findViewById(R.id.s3).setOnClickListener(new ActivityClickListener(this, 15));
        findViewById(R.id.s4).setOnClickListener(new ActivityClickListener(this, 16));
        findViewById(R.id.s5).setOnClickListener(new ActivityClickListener(this, 17));
        findViewById(R.id.s6).setOnClickListener(new ActivityClickListener(this, 18));
        findViewById(R.id.s7).setOnClickListener(new ActivityClickListener(this, 19));
        findViewById(R.id.s8).setOnClickListener(new ActivityClickListener(this, 20));
        findViewById(R.id.s9).setOnClickListener(new ActivityClickListener(this, 21));
        findViewById(R.id.s10).setOnClickListener(new ActivityClickListener(this, 23));
    }
}
