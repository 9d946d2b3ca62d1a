/*
 * Fills one or two containers with fragments chosen by the checkId extra, and titles the screen
 * with the txtTitle extra. Fragments are added only when savedInstanceState is null, because the
 * fragment manager restores them itself after recreation. Adding them again would stack
 * duplicates.
 */
package seltanex.gbversion.gbtool.WUtil;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import app.ads.AdsConfig;
import app.whatsapp.media.ReceivedImagesFragment;
import app.whatsapp.media.ReceivedVideosFragment;
import app.whatsapp.media.SentImagesFragment;
import app.whatsapp.media.StatusImagesFragment;
import app.whatsapp.media.StatusVideosFragment;

import seltanex.gbversion.gbtool.R;

import ui.listeners.ActivityClickListener;

/**
 * One WhatsApp media list, chosen by the "checkId" extra: "1" received and sent images, "2"
 * received videos, "3" status images and videos. "txtTitle" is its title.
 */
public class ViewAllDataActivity extends AdsConfig {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_all_data);
        ((TextView) findViewById(R.id.txtTitle)).setText(getIntent().getStringExtra("txtTitle"));
        findViewById(R.id.imgBack).setOnClickListener(new ActivityClickListener(this));
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            String checkId = getIntent().getStringExtra("checkId");
            if ("1".equals(checkId)) {
                transaction.add(R.id.firstList, new ReceivedImagesFragment());
                transaction.add(R.id.secondList, new SentImagesFragment());
            } else if ("2".equals(checkId)) {
                transaction.add(R.id.firstList, new ReceivedVideosFragment());
            } else {
                transaction.add(R.id.firstList, new StatusImagesFragment());
                transaction.add(R.id.secondList, new StatusVideosFragment());
            }
            // For "2", the secondList container stays empty.
            transaction.commit();
        }
    }
}
