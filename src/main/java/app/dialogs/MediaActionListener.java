/*
 * Serves two actions on the media file at path: type 0 opens a confirmation dialog for deleting
 * it, and any other type shares the file through a chooser as a FileProvider content URI.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;

import androidx.core.content.FileProvider;

import seltanex.gbversion.gbtool.R;
import seltanex.gbversion.gbtool.StSaver.ImageSaveActivity;

import java.io.File;

public final class MediaActionListener implements View.OnClickListener {
    public MediaActionListener(ImageSaveActivity activity, String path, int type) {
        this.type = type;
        this.activity = activity;
        this.path = path;
    }

    public final int type;
    public final ImageSaveActivity activity;
    public final String path;

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                final Dialog dialog = new Dialog(activity);
                // The no-title feature has to be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Being cancelable lets the back key close the dialog without deleting anything.
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.delete_dialog);
                // Only the layout's own background shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Cancel only closes the dialog; okay uses ConfirmDeleteListener's
                // ImageSaveActivity constructor, which deletes the file and reopens
                // StorySaverActivity.
                dialog.findViewById(R.id.btn_cancel).setOnClickListener(new DismissDialogListener(dialog, 0));
                dialog.findViewById(R.id.btn_okay).setOnClickListener(new ConfirmDeleteListener(activity, dialog, path));
                dialog.show();
                break;
            }
            default: {
                // An empty VM policy is installed first, replacing any StrictMode checks the
                // process had.
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                Intent share = new Intent("android.intent.action.SEND");
                // The wildcard type is used because the kind of file at path is never checked
                // here.
                share.setType("*/*");
                File f = new File(path);
                share.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", f));
                activity.startActivity(Intent.createChooser(share, "Send to..."));
                break;
            }
        }
    }
}
