/*
 * Click handler for the emoji screen. Every button gets an instance with its own code, and onClick
 * reads all three text fields of the activity on each click before acting. The input and the emoji
 * are trimmed, but the converted text is not, so copy and share send exactly what the result field
 * shows.
 */
package emoji;

import android.view.View;
import android.widget.Toast;

import java.util.regex.Matcher;

import seltanex.gbversion.gbtool.Emoji.EmojiActivity;

import util.TextActions;

/**
 * Codes: 0 back, 1 convert, 2 clear, 3 select the converted text, 4 copy it, 5 share it.
 */
public final class EmojiClickListener implements View.OnClickListener {
    public final EmojiActivity activity;
    public final int code;

    public EmojiClickListener(EmojiActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        String text = activity.inputText.getText().toString().trim();
        String emoji = activity.emojiText.getText().toString().trim();
        String converted = activity.convertedText.getText().toString();
        switch (code) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                // Each gap between words becomes the emoji: "good morning" with a sun gives
                // "good ☀ morning". The emoji goes in as typed, "$" too.
                if (text.isEmpty() || emoji.isEmpty()) {
                    Toast.makeText(activity, "Enter a text and an emoji", Toast.LENGTH_SHORT).show();
                } else {
                    // Because the text was trimmed, no emoji appears at the start or end. Any run
                    // of spaces, tabs or line breaks collapses to a single emoji.
                    activity.convertedText.setText(text.replaceAll("\\s+", Matcher.quoteReplacement(" " + emoji + " ")));
                }
                break;
            case 2:
                activity.inputText.setText("");
                activity.emojiText.setText("");
                activity.convertedText.setText("");
                break;
            case 3:
                activity.convertedText.selectAll();
                break;
            // Code 4 and every other code reach this branch. Every code except 4 shares the text.
            default:
                if (converted.isEmpty()) {
                    Toast.makeText(activity, "Convert a text first", Toast.LENGTH_SHORT).show();
                } else if (code == 4) {
                    TextActions.copy(activity, converted);
                } else {
                    TextActions.share(activity, converted);
                }
                break;
        }
    }
}
