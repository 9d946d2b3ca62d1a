/*
 * Click handler for the multiple-message screen, one instance per button, each with its own code.
 * It also holds the static sendToWhatsApp, which the direct-message and empty-message listeners
 * call too. The send intent is limited to the WhatsApp package, so it either opens WhatsApp's
 * share screen or throws ActivityNotFoundException, which is turned into a toast.
 */
package multimsg;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import seltanex.gbversion.gbtool.MMsg.MultiPleMessageActivty;

/**
 * Code 0 sends the typed message to WhatsApp, where it can go to several chats; any other code
 * goes back.
 */
public final class MultiMessageClickListener implements View.OnClickListener {
    public final MultiPleMessageActivty activity;
    public final int code;

    public MultiMessageClickListener(MultiPleMessageActivty activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    /**
     * Hands the text to WhatsApp with a send intent, or says that WhatsApp is missing.
     */
    public static void sendToWhatsApp(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage("com.whatsapp");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "WhatsApp is not installed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onClick(View view) {
        if (code == 0) {
            String message = activity.messageEditText.getText().toString();
            // Only the blank check trims. The message itself is sent untrimmed, so leading spaces
            // and line breaks reach WhatsApp.
            if (message.trim().isEmpty()) {
                Toast.makeText(activity, "Enter a message", Toast.LENGTH_SHORT).show();
            } else {
                sendToWhatsApp(activity, message);
            }
        } else {
            activity.onBackPressed();
        }
    }
}
