/*
 * Shows the lines of one asset text file as a caption list. The static fields captionFile and
 * selectedPosition on CaptionActivity choose the file and the title, so both must be set before
 * this screen starts. onCreate reads the whole file into captions before any adapter exists.
 */
package seltanex.gbversion.gbtool.Captiontag;

import adapters.CaptionsAdapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ListView;

import app.ads.AdsConfig;
import app.ads.MetaAdManager;

import seltanex.gbversion.gbtool.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

import ui.listeners.ActivityClickListener;
import listeners.CaptionTitles;

public class CaptionsByFilesActivity extends AdsConfig {

    public ListView listView;
    public ArrayList<String> captions;
    public BufferedReader reader;
    public Parcelable savedListState;
    public static final int titleIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_captions_by_files);

        // The banner loads only when the ad flag is exactly "1" and a banner id exists. The null
        // check runs first, so equals is never called on null.
        if (getAdsShowOrNot() != null && getAdsShowOrNot().equals("1") && getMetaBanner() != null) {
            FrameLayout adContainer = findViewById(R.id.ad_view_container);
            MetaAdManager.getInstance().loadBannerAd(this, adContainer, getMetaBanner());
        }

        findViewById(R.id.back).setOnClickListener(new ActivityClickListener(this));
        listView = findViewById(R.id.listViewFacts);
        // selectedPosition must be a valid index into the titles array, or this line throws.
        setTitle((CaptionTitles.titles[CaptionActivity.selectedPosition]));
        captions = new ArrayList<>();

        try {
            reader = new BufferedReader(
                    new InputStreamReader(getAssets().open(CaptionActivity.captionFile))
            );
            String line;
            while ((line = reader.readLine()) != null) {
                // Only exactly empty lines are dropped, so a line of spaces is kept as a caption.
                // If opening or reading fails, the exception is logged and the lines read so far
                // remain.
                if (!line.equals("")) {
                    captions.add(line);
                }
            }
            reader.close();
        } catch (Exception e) {
            Log.i("ROBIN", "Exception : " + e.getMessage());
        }

    }

    @Override
    public void onPause() {
        savedListState = listView.onSaveInstanceState();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // savedListState is null only until the first pause, so the adapter is created once. Later
        // resumes keep that adapter and only restore the scroll position.
        if (savedListState != null) {
            listView.onRestoreInstanceState(savedListState);
        } else {
            CaptionsAdapter itemAdapter = new CaptionsAdapter(this, captions);
            listView.setAdapter(itemAdapter);
        }
    }
}
