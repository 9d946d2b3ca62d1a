/*
 * Plays one video whose path comes in the "video" extra and prepares a copy target with the same
 * file name in a "Yo whatzup" folder at the top of external storage. onCreate fills savedFile and
 * progressDialog, and VideoDownloadTask uses them later. The task shows a non-cancelable spinner,
 * then copies the source file byte for byte into savedFile through copyFile on a worker thread.
 * Finally it dismisses the spinner and toasts the result string. Playback starts in onCreate and
 * on each onResume, and stops in onStop.
 */
package seltanex.gbversion.gbtool.StSaver;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import app.ads.AdsConfig;
import app.ads.MetaAdManager;
import app.dialogs.VideoViewListener;

import seltanex.gbversion.gbtool.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class WsDisplayVideoActivity extends AdsConfig {
    public File savedFile;
    public VideoView videoView;
    public ImageView downloadButton;
    public ImageView shareButton;
    public ProgressDialog progressDialog;

    /**
     * Copies in 1024-byte chunks; a 2500-byte file takes reads of 1024, 1024 and 452. Each stream
     * closes in its own finally, so the input is closed even if opening the output throws. dst is
     * truncated when opened, and deleted again if the copy then fails.
     */
    public void copyFile(File src, File dst) throws IOException {
        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(dst);
            try {
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at end of file, which ends the loop. Each chunk is written with
                // its real length, not the buffer size.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } catch (IOException e) {
                // The output stream is still closed by the finally below after this delete, and
                // the original exception is rethrown to the caller.
                dst.delete();
                throw e;
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * Only closes this screen, unlike the image preview, which reopens the story tabs.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ws_display_video);
        if (getAdsShowOrNot() != null && getAdsShowOrNot().equals("1")) {
            if (getMetaBanner() != null) {
                FrameLayout adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
                MetaAdManager.getInstance().loadBannerAd(WsDisplayVideoActivity.this, adContainer, getMetaBanner());
            }
        }
        videoView = (VideoView) findViewById(R.id.videoview);
        downloadButton = (ImageView) findViewById(R.id.downloadvideo);
        shareButton = (ImageView) findViewById(R.id.sharevideo);

        findViewById(R.id.imgBack).setOnClickListener(new VideoViewListener(this,0));
        progressDialog = new ProgressDialog(this);
        // new File(null) throws NullPointerException, so the "video" extra must be present for the
        // lines below and for the task.
        videoView.setVideoPath(getIntent().getStringExtra("video"));
        videoView.start();
        videoView.setMediaController(new MediaController(this));

        File file = new File(getIntent().getStringExtra("video"));
        // Same file-name rule as the image viewer: the text after the last "/", so ".../b.mp4"
        // gives "b.mp4".
        String filename = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1);

        // Shares this folder with ImageViewActivity, so an image and a video with the same file
        // name would be written to the same target.
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Yo whatzup");
        if (!folder.exists()) {
            folder.mkdir();
        }

        savedFile = new File(folder.getAbsolutePath(), filename);
        downloadButton.setOnClickListener(new VideoViewListener(this, 1));
        shareButton.setOnClickListener(new VideoViewListener(this,2));
    }

    public class VideoDownloadTask extends AsyncTask {

        @Override
        public void onPostExecute(Object o) {
            String s = (String) o;
            progressDialog.dismiss();
            Toast.makeText(WsDisplayVideoActivity.this, s, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onPreExecute() {
            progressDialog.setMessage("Downloading Video...!!");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setProgress(0);
            progressDialog.show();
        }

        @Override
        public Object doInBackground(Object[] objects) {
            String[] categories = (String[]) objects;
            try {
                // Re-reads the source path from the intent. getAbsoluteFile() returns the same
                // path here, because savedFile was built from an absolute folder path.
                copyFile(new File(getIntent().getStringExtra("video")), savedFile.getAbsoluteFile());
            } catch (IOException e) {
                e.printStackTrace();
                // A FileNotFoundException from opening either stream is an IOException, so it
                // lands here too.
                return "Video Not Saved";
            }
            return "Video Saved";
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs on the first resume, right after onCreate has already started playback.
        videoView.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        videoView.stopPlayback();
    }
}
