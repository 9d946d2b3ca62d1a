/*
 * Copies one of two fixed sample messages to the system clipboard when a view is clicked, then
 * shows a short "Copied to Clipboard" toast. The mode chosen at construction picks the message.
 */
package app.directmsg;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import seltanex.gbversion.gbtool.DirectMsg.DirectMessageActivity;

public final class CopyClickListener implements View.OnClickListener {
    /**
     * Activity whose clipboardManager field is overwritten on every click and whose application
     * context shows the toast.
     */
    public final DirectMessageActivity activity;
    // Selects which sample message is copied to the clipboard
    public final int mode;

    public CopyClickListener(DirectMessageActivity directMessageActivity, int mode) {
        this.mode = mode;
        this.activity = directMessageActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only mode 0 copies "how's your day?"; every other value, negatives included, falls to
        // default and copies the dinner question.
        switch(this.mode) {
            case 0:
                DirectMessageActivity directMessageActivity = this.activity;
                // The clipboard service is fetched again on each click and stored on the activity,
                // replacing whatever manager it held.
                directMessageActivity.clipboardManager = 
                (ClipboardManager) directMessageActivity.getSystemService(
                    Context.CLIPBOARD_SERVICE);
                ClipData newPlainText = ClipData.newPlainText("text", "how's your day?");
                directMessageActivity.clipboardManager.setPrimaryClip(
                    newPlainText);
                Toast.makeText(directMessageActivity.getApplicationContext(),
                 "Copied to Clipboard", Toast.LENGTH_SHORT).show();
                // Returning here stops the switch from falling through into the default branch and
                // copying the second message too.
                return;
            default:
                DirectMessageActivity directMessageActivity2 = this.activity;
                directMessageActivity2.clipboardManager = 
                (ClipboardManager) directMessageActivity2
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                // The leading space is part of the copied text, so it lands in the clipboard as
                // written.
                ClipData newPlainText2 = ClipData.newPlainText("text", " have you had dinner?");
                directMessageActivity2.clipboardManager.setPrimaryClip(
                    newPlainText2);
                Toast.makeText(directMessageActivity2.getApplicationContext(),
                 "Copied to Clipboard", Toast.LENGTH_SHORT).show();
        }
    }
}
