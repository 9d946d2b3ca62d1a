/*
 * Click listener that closes the dialog it was built with; every type, including values outside 0
 * to 9, ends in dismiss, so the number does not change what a click does.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public DismissDialogListener(Dialog dialog, int type) {
        this.type = type;
        // With only a default case, the dialog field is assigned whatever type is passed.
        switch (type) {
            default:
                this.dialog = dialog;
                break;
        }
    }

    public final int type;
    public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        // Calling dismiss closes the dialog without running a cancel listener, which cancel would
        // also run.
        switch (type) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                break;
            case 4:
                dialog.dismiss();
                break;
            case 5:
                dialog.dismiss();
                break;
            case 6:
                dialog.dismiss();
                break;
            case 7:
                dialog.dismiss();
                break;
            case 8:
                dialog.dismiss();
                break;
            case 9:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
