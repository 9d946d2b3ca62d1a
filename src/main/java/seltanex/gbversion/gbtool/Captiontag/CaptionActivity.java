/*
 * Lists the caption categories: titles from CaptionTitles fill a plain ListView, and a tap goes to
 * CaptionItemClickListener with this activity. The banner loads only when the ads flag is "1" and
 * a banner id is set. Each of those getters is called twice, so it must return the same value both
 * times.
 */
package seltanex.gbversion.gbtool.Captiontag;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import app.ads.AdsConfig;
import app.ads.MetaAdManager;

import seltanex.gbversion.gbtool.R;

import listeners.CaptionTitles;
import ui.listeners.ActivityClickListener;
import ui.listeners.CaptionItemClickListener;

/**
 * Lists the caption categories. The chosen one is kept in the static fields that the caption
 * screens read.
 */
public class CaptionActivity extends AdsConfig {
    /**
     * These fields are static, so they outlive this activity and are shared by every screen that
     * reads them. They keep the last choice until the next tap overwrites them.
     */
    public static int selectedPosition;
    public static String captionFile;
    public static String[] categoryCaptions;

    /**
     * Captions of the categories after the file ones: position 6 reads categories[1], so
     * categories[0] stays empty.
     */
    public String[][] categories = {
            {},
            {"Love is all you need.", "You are my favourite notification.", "Home is wherever you are."},
            {"Collecting moments, not things.", "Wander often, wonder always.", "Out of office, into the world."},
            {"Another year older, another year wiser.", "Cake first, candles later.", "Cheers to a new chapter!"},
            {"Good food, good mood.", "First we eat, then we do everything else.", "Life is short, eat dessert."}};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caption);
        if (getAdsShowOrNot() != null && getAdsShowOrNot().equals("1") && getMetaBanner() != null) {
            FrameLayout adContainer = findViewById(R.id.ad_view_container);
            MetaAdManager.getInstance().loadBannerAd(this, adContainer, getMetaBanner());
        }
        findViewById(R.id.back).setOnClickListener(new ActivityClickListener(this));
        ListView listView = findViewById(R.id.listViewFacts);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, CaptionTitles.titles));
        listView.setOnItemClickListener(new CaptionItemClickListener(this));
    }
}
