/*
 * Displays one image whose path comes in the "image" extra and prepares a copy target with the
 * same file name in a "Yo whatzup" folder at the top of external storage. onCreate fills the
 * shared fields savedFile, bitmap and progressDialog, and ImageDownloadTask reads them later. The
 * task's onPreExecute shows a non-cancelable spinner on the UI thread, and doInBackground writes
 * the bitmap to savedFile on a worker thread. onPostExecute then dismisses the spinner and toasts
 * the string that doInBackground returned. The task relies on onCreate having run first.
 */
package seltanex.gbversion.gbtool.StSaver;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.ads.AdsConfig;
import app.ads.MetaAdManager;
import app.dialogs.ImageViewListener;

import seltanex.gbversion.gbtool.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageViewActivity extends AdsConfig {
    public File savedFile;
    public ImageView imageView;
    public ImageView downloadButton;
    public ImageView shareButton;
    public ProgressDialog progressDialog;
    public Bitmap bitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_img);
        if (getAdsShowOrNot() != null && getAdsShowOrNot().equals("1")) {
            if (getMetaBanner() != null) {
                FrameLayout adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
                MetaAdManager.getInstance().loadBannerAd(ImageViewActivity.this, adContainer, getMetaBanner());
            }
        }
        imageView = (ImageView) findViewById(R.id.imageview);
        downloadButton = (ImageView) findViewById(R.id.download);
        shareButton = (ImageView) findViewById(R.id.imgShare);
        findViewById(R.id.imgBack).setOnClickListener(new ImageViewListener(this, 0));
        progressDialog = new ProgressDialog(this);

        File file = new File(getIntent().getStringExtra("image"));
        // Takes the text after the last "/", so "/x/Statuses/a.jpg" gives "a.jpg".
        String filename = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1);
        Uri savedImageURI = FileProvider.getUriForFile(
                ImageViewActivity.this,
                getApplicationContext().getPackageName() + ".provider", file);
        imageView.setImageURI(savedImageURI);
        // mkdir creates only this last folder, and its boolean result is not checked. A failure
        // here surfaces later as FileNotFoundException in the task.
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Yo whatzup");
        if (!folder.exists()) {
            folder.mkdir();
        }
        savedFile = new File(folder.getAbsolutePath(),
                filename);
        // setImageURI decodes before returning, so the drawable is available here. The cast
        // requires that drawable to be a BitmapDrawable.
        bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        downloadButton.setOnClickListener(new ImageViewListener(this, 1));
        shareButton.setOnClickListener(new ImageViewListener(this, 2));
    }

    /**
     * A raw AsyncTask, so parameters and result are plain Objects. The value returned by
     * doInBackground is cast back to String in onPostExecute.
     */
    public class ImageDownloadTask extends AsyncTask {
        @Override
        public void onPostExecute(Object o) {
            String s = (String) o;
            progressDialog.dismiss();
            Toast.makeText(ImageViewActivity.this, s, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onPreExecute() {
            progressDialog.setMessage("Downloading Image...!!");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(true);
            progressDialog.setProgress(0);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Object doInBackground(Object[] objects) {
            String[] categories = (String[]) objects;
            try {
                // Opening the stream truncates any earlier file of the same name, so saving the
                // same image twice overwrites the first copy.
                FileOutputStream outputStream = new FileOutputStream(savedFile);
                try {
                    // Re-encoded as JPEG at quality 100 whatever the name's extension. A ".png"
                    // name will hold JPEG data.
                    // compress reports a failed write, such as a full disk, by returning false.
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                        throw new IOException("Image not written");
                    }
                    outputStream.flush();
                } finally {
                    // Closes the stream whether compress succeeded or threw, before the outer
                    // catches run.
                    outputStream.close();
                }
            } catch (FileNotFoundException e) {
                // Nothing was opened, so there is no partial file to delete. This catch must come
                // before the IOException one because FileNotFoundException is a subclass of
                // IOException.
                e.printStackTrace();
                return "Image Not Saved";
            } catch (IOException e) {
                e.printStackTrace();
                // a partly written copy would pass for a saved one
                savedFile.delete();
                return "Image Not Saved";
            }
            // Reached only after compress returned true and both flush and close succeeded.
            return "Image Saved";
        }
    }
}
