/*
 * On a button tap, builds the repeated text from two fields and keeps it in repeatedText. The copy
 * and share buttons act on whatever repeatedText holds, even when it is empty.
 */
package seltanex.gbversion.gbtool.TRepet;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.AdsConfig;

import seltanex.gbversion.gbtool.R;

import util.TextActions;

/**
 * Repeats a text a given number of times, one repeat a line, to copy or share.
 */
public class TextRepeterActivity extends AdsConfig {
    public EditText inputText, countText;
    public TextView repeatedText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_repeter);
        inputText = findViewById(R.id.inputText);
        countText = findViewById(R.id.countText);
        repeatedText = findViewById(R.id.repeatedText);
        findViewById(R.id.imgBack).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.repeatBtn).setOnClickListener(v -> {
            String text = inputText.getText().toString();
            String count = countText.getText().toString();
            // Thanks to ||'s short-circuit, the count is parsed only once it is known not to be
            // empty. For example, text "hi" with count 3 gives "hi\nhi\nhi", with no line break
            // after the last copy.
            if (text.isEmpty() || count.isEmpty() || Integer.parseInt(count) < 1) {
                Toast.makeText(this, "Enter a text and a count", Toast.LENGTH_SHORT).show();
            } else {
                repeatedText.setText(String.join("\n", java.util.Collections.nCopies(Integer.parseInt(count), text)));
            }
        });
        findViewById(R.id.copyBtn).setOnClickListener(v -> TextActions.copy(this, repeatedText.getText()));
        findViewById(R.id.shareBtn).setOnClickListener(v -> TextActions.share(this, repeatedText.getText().toString()));
    }
}
