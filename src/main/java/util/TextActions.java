/*
 * Two static helpers that take any Context. copy puts the text on the system clipboard as a
 * plain-text clip labelled "text" and confirms with a short toast. share wraps an ACTION_SEND text
 * intent in a chooser so the user picks the target app.
 */
package util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Copy and share of a text, as the caption, emoji and repeater screens offer them.
 */
public final class TextActions {
    public static void copy(Context context, CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, "Copied to Clipboard", Toast.LENGTH_SHORT).show();
    }

    public static void share(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, "Share text"));
    }
}
