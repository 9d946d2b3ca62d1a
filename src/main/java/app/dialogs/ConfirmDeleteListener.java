/*
 * Handles the confirm button of a delete dialog: it closes the dialog, deletes the file at path
 * and then leaves the current screen. The constructor that was used sets type, and type decides
 * what happens after the delete.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import seltanex.gbversion.gbtool.StSaver.ImageSaveActivity;
import seltanex.gbversion.gbtool.StSaver.StorySaverActivity;
import seltanex.gbversion.gbtool.WUtil.WhatsSaveActivity;

import java.io.File;

public final class ConfirmDeleteListener implements View.OnClickListener {
    public ConfirmDeleteListener(ImageSaveActivity target, Dialog dialog, String path) {
        this.type = 0;
        this.target = target;
        this.dialog = dialog;
        this.path = path;
    }

    public ConfirmDeleteListener(WhatsSaveActivity target, Dialog dialog, String path) {
        this.type = 1;
        this.target = target;
        this.dialog = dialog;
        this.path = path;
    }

    /**
     * 0 means target is an ImageSaveActivity and 1 means a WhatsSaveActivity; target is kept as
     * Object and cast back in onClick according to this value.
     */
    public final int type;
    public final Object target;
    public final Dialog dialog;
    public final String path;

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                ImageSaveActivity activity = (ImageSaveActivity)target;
                // The dialog is cancelled before the delete, so it closes even when the delete
                // fails.
                dialog.cancel();
                try {
                    File fileDelete = new File(path);
                    // The toast tells whether the delete took place.
                    Toast.makeText(activity, fileDelete.delete() ? "Deleted.." : "Not Deleted", Toast.LENGTH_SHORT).show();
                    // Whatever the delete result, StorySaverActivity is started with the extra pos
                    // set to "3" and this activity is finished.
                    Intent intent = new Intent(activity, StorySaverActivity.class);
                    intent.putExtra("pos", "3");
                    activity.startActivity(intent);
                    activity.finish();
                } catch (ArrayIndexOutOfBoundsException ignored) {
                }
                break;
            }
            default: {
                WhatsSaveActivity activity = (WhatsSaveActivity)target;
                dialog.cancel();
                try {
                    File fileDelete2 = new File(path);
                    // The boolean result of delete is ignored here, so no message is shown either
                    // way.
                    fileDelete2.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This sits outside the try, so the screen goes back even when the delete threw.
                activity.onBackPressed();
                break;
            }
        }
    }
}
