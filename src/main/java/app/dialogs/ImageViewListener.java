/*
 * Serves three buttons of an image viewer, chosen by type: 0 goes back, 1 starts the activity's
 * download task unless savedFile exists, and any other value shares the image. Sharing always
 * works from activity.savedFile, writing the activity's bitmap there first when the file is
 * missing, and passes it on as a FileProvider content URI.
 */
package app.dialogs;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.StrictMode;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import seltanex.gbversion.gbtool.StSaver.ImageViewActivity;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageViewListener implements View.OnClickListener {
    public ImageViewListener(ImageViewActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    public final int type;
    public final ImageViewActivity activity;

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                // When the saved file exists, the task is not started again and only a toast is
                // shown.
                if (activity.savedFile.exists()) {
                    Toast.makeText(activity, "Image Already Downloaded", Toast.LENGTH_SHORT).show();
                } else {
                    // ImageDownloadTask is an inner class of the activity, so it is created through
                    // this activity instance.
                    activity.new ImageDownloadTask().execute(new String[0]);
                }
                break;
            default:
                // Replaces the process VM policy with one that has no StrictMode checks enabled.
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                System.out.println("PAthv=" + activity.savedFile);
                Uri uriPath;
                Intent intent = null;
                if (activity.savedFile.exists()) {
                    // The authority is the package name plus ".provider"; it must match a
                    // FileProvider declared for the app, or getUriForFile throws
                    // IllegalArgumentException.
                    uriPath = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", activity.savedFile);
                    intent = new Intent("android.intent.action.SEND");
                } else {
                    // Write the bitmap to disk first so it can be shared; if that fails, nothing is shared
                    try {
                        FileOutputStream out = new FileOutputStream(activity.savedFile);
                        try {
                            // Uses JPEG at quality 100; a false return from compress becomes an
                            // IOException so the cleanup below runs.
                            if (!activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                                throw new IOException("Image not written");
                            }
                            out.flush();
                        } finally {
                            // Closing in finally releases the stream even when compress or flush
                            // fails; an error from close also reaches the IOException handler.
                            out.close();
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return;
                    } catch (IOException e2) {
                        e2.printStackTrace();
                        // The partly written file is removed so that a later click does not find
                        // it existing and share a broken image.
                        activity.savedFile.delete();
                        return;
                    }
                    uriPath = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", activity.savedFile);
                    intent = new Intent("android.intent.action.SEND");
                }
                intent.setType("image/*");
                intent.putExtra("android.intent.extra.STREAM", uriPath);
                activity.startActivity(Intent.createChooser(intent, "Send Image to..."));
                break;
        }
    }
}
