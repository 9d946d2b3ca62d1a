/*
 * Lists the static CaptionActivity.categoryCaptions under the title picked by
 * CaptionActivity.selectedPosition, with an optional banner. The adapter is set once in onCreate.
 * The pause and resume pair only saves and restores the list's scroll position.
 */
package seltanex.gbversion.gbtool.Captiontag;

import adapters.CategoryAdapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.widget.FrameLayout;
import android.widget.ListView;

import app.ads.AdsConfig;
import app.ads.MetaAdManager;

import seltanex.gbversion.gbtool.R;

import ui.listeners.ActivityClickListener;
import listeners.CaptionTitles;

public class CategoryCaptionsActivity extends AdsConfig {

    public ListView listView;
    public static final int defaultIndex = 0;
    public Parcelable savedListState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_captions);

        if (getAdsShowOrNot() != null && getAdsShowOrNot().equals("1") && getMetaBanner() != null) {
            FrameLayout adContainer = findViewById(R.id.ad_view_container);
            MetaAdManager.getInstance().loadBannerAd(this, adContainer, getMetaBanner());
        }

        findViewById(R.id.back).setOnClickListener(new ActivityClickListener(this));
        listView = findViewById(R.id.listViewFacts);
        // Both static values on CaptionActivity must be set before this screen opens, and an
        // out-of-range position throws here.
        setTitle((CaptionTitles.titles[CaptionActivity.selectedPosition]));

        CategoryAdapter itemAdapter = new CategoryAdapter(this, CaptionActivity.categoryCaptions);
        listView.setAdapter(itemAdapter);

    }

    @Override
    public void onPause() {
        savedListState = listView.onSaveInstanceState();
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        // On the first resume nothing has been saved yet, so the list keeps the adapter set in
        // onCreate.
        if (savedListState != null) {
            listView.onRestoreInstanceState(savedListState);
        }
    }
}
