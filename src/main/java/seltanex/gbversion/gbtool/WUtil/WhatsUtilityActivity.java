/*
 * Menu screen for the WhatsApp tools. Three buttons go through openList to ViewAllDataActivity,
 * and two start StorySaverActivity and VoiceNoteActivity directly.
 */
package seltanex.gbversion.gbtool.WUtil;

import android.content.Intent;
import android.os.Bundle;

import app.ads.AdsConfig;

import seltanex.gbversion.gbtool.R;
import seltanex.gbversion.gbtool.StSaver.StorySaverActivity;

/**
 * WhatsApp media: the status saver, the image, video and status lists, and the voice notes.
 */
public class WhatsUtilityActivity extends AdsConfig {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whats_utility);
        findViewById(R.id.imgBack).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btn_status_saver).setOnClickListener(v -> startActivity(new Intent(this, StorySaverActivity.class)));
        findViewById(R.id.btn_images).setOnClickListener(v -> openList("1", "Images"));
        findViewById(R.id.btn_videos).setOnClickListener(v -> openList("2", "Videos"));
        findViewById(R.id.btn_status).setOnClickListener(v -> openList("3", "Status"));
        findViewById(R.id.btn_voice_notes).setOnClickListener(v -> startActivity(new Intent(this, VoiceNoteActivity.class)));
    }

    /**
     * The checkId passed here selects the fragments in ViewAllDataActivity, and the title becomes
     * that screen's header. WhatsSaveActivity later sends both back unchanged, so both must stay
     * in step with ViewAllDataActivity's checks.
     */
    public void openList(String checkId, String title) {
        Intent intent = new Intent(this, ViewAllDataActivity.class);
        intent.putExtra("checkId", checkId);
        intent.putExtra("txtTitle", title);
        startActivity(intent);
    }
}
