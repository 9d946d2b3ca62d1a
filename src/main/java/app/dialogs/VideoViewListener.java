/*
 * Serves three buttons of a video viewer, chosen by type: 0 goes back, 1 starts the activity's
 * video download task unless savedFile exists, and any other value shares the video. For sharing,
 * a missing savedFile is first filled by copying the source named in the launching intent's
 * "video" extra, and the result is sent as a FileProvider content URI.
 */
package app.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import seltanex.gbversion.gbtool.StSaver.WsDisplayVideoActivity;

import java.io.File;
import java.io.IOException;

public final class VideoViewListener implements View.OnClickListener {
    public VideoViewListener(WsDisplayVideoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    public final int type;
    public final WsDisplayVideoActivity activity;

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                activity.onBackPressed();
                break;
            case 1: {
                // An existing saved file stops a second download, and only a toast is shown.
                if (activity.savedFile.exists()) {
                    Toast.makeText(activity, "Video Already Downloaded", Toast.LENGTH_SHORT).show();
                } else {
                    // VideoDownloadTask is an inner class of the activity, so it is created through
                    // this activity instance.
                    activity.new VideoDownloadTask().execute(new String[0]);
                }
                break;
            }
            default:
                // Replaces the process VM policy with an empty one before the share intent is
                // built.
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                Uri videoPath;
                Intent intent;
                if (activity.savedFile.exists()) {
                    videoPath = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", activity.savedFile);
                    System.out.println("Vid_path=" + activity.savedFile);
                    intent = new Intent("android.intent.action.SEND");
                } else {
                    // Copy the source video to the saved location first so it can be shared; if that
                    // fails, nothing is shared
                    try {
                        // The copy goes to the absolute form of savedFile; any IOException ends
                        // the click, so no chooser appears.
                        activity.copyFile(new File(activity.getIntent().getStringExtra("video")), activity.savedFile.getAbsoluteFile());
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                    // The URI is built only after the copy succeeds, from the same savedFile that
                    // the exists branch uses.
                    videoPath = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", activity.savedFile);
                    intent = new Intent("android.intent.action.SEND");
                }
                intent.setType("video/*");
                intent.putExtra("android.intent.extra.STREAM", videoPath);
                activity.startActivity(Intent.createChooser(intent, "Send Video to..."));
                break;
        }
    }
}
