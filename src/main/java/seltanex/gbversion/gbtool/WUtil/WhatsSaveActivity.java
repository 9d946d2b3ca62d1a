/*
 * Chooses the viewer by file name: a path ending in ".mp4" plays in the VideoView, anything else
 * is decoded into the ImageView, and the unused view is hidden. Each tap on delete opens a new
 * dialog whose cancel and okay buttons get DismissDialogListener and ConfirmDeleteListener with
 * the path. Back doesn't return through the task stack: it starts a new ViewAllDataActivity with
 * the same checkId and txtTitle extras, then finishes this activity.
 */
package seltanex.gbversion.gbtool.WUtil;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.VideoView;

import app.ads.AdsConfig;
import app.dialogs.ConfirmDeleteListener;
import app.dialogs.DismissDialogListener;

import seltanex.gbversion.gbtool.R;

import ui.listeners.ActivityClickListener;

/**
 * Shows one file of a WhatsApp media list ("status" extra) and deletes it after a confirmation.
 * Back reopens the list it came from, by its "checkId" and "txtTitle".
 */
public class WhatsSaveActivity extends AdsConfig {
    public ImageView imageView;
    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whats_save);
        imageView = findViewById(R.id.imageview);
        videoView = findViewById(R.id.videoview);
        String path = getIntent().getStringExtra("status");
        // The check is case-sensitive, so a name ending in ".MP4" goes to the image branch.
        if (path.endsWith(".mp4")) {
            imageView.setVisibility(View.GONE);
            videoView.setVideoPath(path);
            videoView.start();
        } else {
            videoView.setVisibility(View.GONE);
            imageView.setImageBitmap(BitmapFactory.decodeFile(path));
        }
        findViewById(R.id.imgBack).setOnClickListener(new ActivityClickListener(this));
        findViewById(R.id.delete).setOnClickListener(v -> {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.delete_dialog);
            // A transparent window background replaces the default dialog frame, so only
            // delete_dialog's own layout is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.findViewById(R.id.btn_cancel).setOnClickListener(new DismissDialogListener(dialog, 0));
            dialog.findViewById(R.id.btn_okay).setOnClickListener(new ConfirmDeleteListener(this, dialog, path));
            dialog.show();
        });
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, ViewAllDataActivity.class);
        intent.putExtra("checkId", getIntent().getStringExtra("checkId"));
        intent.putExtra("txtTitle", getIntent().getStringExtra("txtTitle"));
        startActivity(intent);
        finish();
    }
}
