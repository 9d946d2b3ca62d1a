/*
 * Previews one status file whose path comes in the "status" extra. The path decides between a
 * video player and an image view, and the delete and share actions both work on that same path.
 * Playback starts in onCreate, restarts in onResume and is stopped in onStop. Going back opens
 * StorySaverActivity with a "pos" extra and closes this screen.
 */
package seltanex.gbversion.gbtool.StSaver;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import app.ads.AdsConfig;
import app.ads.MetaAdManager;
import app.dialogs.MediaActionListener;
import ui.listeners.ActivityClickListener;

import seltanex.gbversion.gbtool.R;

import java.io.File;

public class ImageSaveActivity extends AdsConfig {
    public ImageView deleteButton, shareButton;
    public ImageView imageView;
    public VideoView videoView;

    /**
     * StorySaverActivity opens its third tab for any non-null "pos", so the value "3" itself is
     * not read there. finish() removes this preview from the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(ImageSaveActivity.this, StorySaverActivity.class);
        intent.putExtra("pos", "3");
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_save);
        if (getAdsShowOrNot() != null && getAdsShowOrNot().equals("1")) {
            if (getMetaBanner() != null) {
                FrameLayout adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
                MetaAdManager.getInstance().loadBannerAd(ImageSaveActivity.this, adContainer, getMetaBanner());
            }
        }
        imageView = (ImageView) findViewById(R.id.imageview);
        videoView = (VideoView) findViewById(R.id.videoview);
        deleteButton = (ImageView) findViewById(R.id.delete);
        shareButton = (ImageView) findViewById(R.id.imgShare);
        findViewById(R.id.imgBack).setOnClickListener(new ActivityClickListener(this));
        // The extra must be present, because new File(null) throws NullPointerException.
        String path = getIntent().getStringExtra("status");
        File file = new File(path);
        Log.d("-----", file.getAbsolutePath());
        // Any path containing ".mp4" anywhere goes to the video branch: ".../a.mp4" plays, while
        // ".../a.jpg" is shown as an image. Both views are toggled so only one is visible.
        if (file.getAbsolutePath().contains(".mp4")) {
            videoView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            videoView.setVideoPath(path);
            videoView.start();
            videoView.setMediaController(new MediaController(this));
        } else {
            videoView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            // The authority is the package name plus ".provider". getUriForFile throws
            // IllegalArgumentException when no provider with that authority is declared or the
            // file lies outside its configured paths.
            Uri savedImageURI = FileProvider.getUriForFile(
                    ImageSaveActivity.this,
                    getApplicationContext().getPackageName() + ".provider", file);
            imageView.setImageURI(savedImageURI);
        }
        // Delete and share receive the same path, told apart by codes 0 and 1.
        deleteButton.setVisibility(View.VISIBLE);
        deleteButton.setOnClickListener(new MediaActionListener(this, path,0));
        shareButton.setOnClickListener(new MediaActionListener(this, path,1));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate. It also runs in the
        // image branch, where the video view is hidden and was given no path.
        videoView.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        videoView.stopPlayback();
    }
}
