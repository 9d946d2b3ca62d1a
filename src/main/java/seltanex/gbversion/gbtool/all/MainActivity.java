/*
 * Builds the main menu screen: an optional native ad, eight buttons and an optional animated title
 * image. Each clickable view gets a MainClickListener carrying its own index.
 */
package seltanex.gbversion.gbtool.all;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAdLayout;

import app.ads.AdsConfig;
import app.ads.MetaAdManager;
import app.actions.MainClickListener;

import seltanex.gbversion.gbtool.R;

public class MainActivity extends AdsConfig {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        NativeAdLayout fl_adPlace = findViewById(R.id.fl_adplaceholder_1);
        // The native ad loads only when the show flag is non-null and equals "1" and a native
        // placement value exists.
        if(getAdsShowOrNot() != null) {
            // Meta Ads
            if (getAdsShowOrNot().equals("1") && getMetaNative() != null) {
                MetaAdManager.getInstance().loadNativeAd(this, fl_adPlace, getMetaNative());
            }
        }

        // Each button gets a distinct index from 0 to 7 in the order below, and the title image
        // gets 8. The listener receives only this activity and that index.
        findViewById(R.id.btn_dc).setOnClickListener(new MainClickListener(this, 0));
        findViewById(R.id.btn_em).setOnClickListener(new MainClickListener(this, 1));
        findViewById(R.id.btn_tc).setOnClickListener(new MainClickListener(this, 2));
        findViewById(R.id.btn_dm).setOnClickListener(new MainClickListener(this, 3));
        findViewById(R.id.btn_wu).setOnClickListener(new MainClickListener(this, 4));
        findViewById(R.id.btn_tr).setOnClickListener(new MainClickListener(this, 5));
        findViewById(R.id.btn_mm).setOnClickListener(new MainClickListener(this, 6));
        findViewById(R.id.btn_sm).setOnClickListener(new MainClickListener(this, 7));

        ImageView titleImage = findViewById(R.id.game_title_image);
        // Game Title
        if (getGameTitleShow().equals("1")) {
            Glide.with(this).asGif().load(getGameTitleImage()).into(titleImage);
            titleImage.setOnClickListener(new MainClickListener(this, 8));
        }
        else {
            titleImage.setVisibility(View.GONE);
        }
    }
}
