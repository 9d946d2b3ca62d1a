/*
 * Sets up a text screen with an input field, two further text fields and convert, clear, copy and
 * share buttons, plus a banner ad when ads are on. Each control gets its own EmojiClickListener
 * holding this activity and a code from 0 to 5. The views sit in public fields that any holder of
 * this activity can reach. These fields are null until onCreate assigns them, which it does before
 * attaching any listener.
 */
package seltanex.gbversion.gbtool.Emoji;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ads.AdsConfig;
import app.ads.MetaAdManager;
import emoji.EmojiClickListener;

import seltanex.gbversion.gbtool.R;

public class EmojiActivity extends AdsConfig {
    public EditText inputText, emojiText, convertedText;
    public ImageView convertButton, copyButton, shareButton, clearButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emoji);
        // Unlike the native-ad screens, the banner container is looked up only once both the "1"
        // flag and a banner placement are present.
        if (getAdsShowOrNot() != null && getAdsShowOrNot().equals("1")) {
            if (getMetaBanner() != null) {
                FrameLayout adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
                MetaAdManager.getInstance().loadBannerAd(EmojiActivity.this, adContainer, getMetaBanner());
            }
        }
        inputText = (EditText) findViewById(R.id.inputText);
        emojiText = (EditText) findViewById(R.id.emojeeTxt);
        convertedText = (EditText) findViewById(R.id.convertedEmojeeTxt);
        convertButton = (ImageView) findViewById(R.id.convertEmojeeBtn);
        copyButton = (ImageView) findViewById(R.id.copyTxtBtn);
        shareButton = (ImageView) findViewById(R.id.shareTxtBtn);
        clearButton = (ImageView) findViewById(R.id.clearTxtBtn);

        findViewById(R.id.back).setOnClickListener(new EmojiClickListener(this, 0));
        convertButton.setOnClickListener(new EmojiClickListener(this,1));
        clearButton.setOnClickListener(new EmojiClickListener(this,2));
        // The converted-text field is itself clickable with code 3, separate from the copy
        // button's code 4.
        convertedText.setOnClickListener(new EmojiClickListener(this,3));
        copyButton.setOnClickListener(new EmojiClickListener(this,4));
        shareButton.setOnClickListener(new EmojiClickListener(this,5));
    }
}
