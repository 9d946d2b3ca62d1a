/*
 * Hosts SentAudioFragment in firstList and sets up the back button with ActivityClickListener. The
 * fragment is added only on a fresh start, because a recreated activity gets the restored fragment
 * back from the fragment manager.
 */
package seltanex.gbversion.gbtool.WUtil;

import android.os.Bundle;

import app.ads.AdsConfig;
import app.whatsapp.media.SentAudioFragment;

import seltanex.gbversion.gbtool.R;

import ui.listeners.ActivityClickListener;

/**
 * The voice notes sent from WhatsApp.
 */
public class VoiceNoteActivity extends AdsConfig {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_note);
        findViewById(R.id.imgBack).setOnClickListener(new ActivityClickListener(this));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.firstList, new SentAudioFragment()).commit();
        }
    }
}
