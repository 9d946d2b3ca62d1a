/*
 * Click handler for the empty-message screen. It sends BLANK through
 * MultiMessageClickListener.sendToWhatsApp, which shows a toast if WhatsApp can't take it.
 */
package emptymsg;

import android.view.View;

import multimsg.MultiMessageClickListener;

import seltanex.gbversion.gbtool.EMsg.EmptyMessageActivity;

/**
 * Code 0 sends a blank message to WhatsApp; any other code goes back.
 */
public final class EmptyMessageClickListener implements View.OnClickListener {
    /**
     * The Braille blank: it shows as nothing, but WhatsApp doesn't trim it away as it does spaces.
     */
    public static final String BLANK = "\u2800";
    public final EmptyMessageActivity activity;
    /**
     * Chooses the action: only 0 sends, and every other value, including an unknown one, goes
     * back.
     */
    public final int code;

    public EmptyMessageClickListener(EmptyMessageActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        if (code == 0) {
            MultiMessageClickListener.sendToWhatsApp(activity, BLANK);
        } else {
            activity.onBackPressed();
        }
    }
}
