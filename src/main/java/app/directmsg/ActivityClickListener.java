/*
 * Click handler for the direct-message screen. Each button gets its own instance, and the
 * instances are told apart by the code each was built with.
 */
package app.directmsg;

import android.view.View;

import multimsg.MultiMessageClickListener;

import seltanex.gbversion.gbtool.DirectMsg.DirectMessageActivity;
import seltanex.gbversion.gbtool.R;

/**
 * Code 0 goes back; codes 1 to 28 each send their message, item code - 1 of
 * R.array.direct_messages, to WhatsApp.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final DirectMessageActivity activity;
    public final int code;

    public ActivityClickListener(DirectMessageActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        if (code == 0) {
            activity.onBackPressed();
        } else {
            String[] messages = activity.getResources().getStringArray(R.array.direct_messages);
            // Code 1 maps to item 0, so the array must hold at least code items. A larger code
            // throws ArrayIndexOutOfBoundsException.
            MultiMessageClickListener.sendToWhatsApp(activity, messages[code - 1]);
        }
    }
}
