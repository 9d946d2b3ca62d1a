/*
 * On send, strips the phone field down to its digits and, if any remain, opens a chat link with
 * the typed message as its text parameter. Whatever app handles that link takes over from there.
 */
package seltanex.gbversion.gbtool.dirctc;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import app.ads.AdsConfig;

import seltanex.gbversion.gbtool.R;

/**
 * Opens a WhatsApp chat with a number that needn't be saved as a contact, with the message typed.
 */
public class DirectChatActivity extends AdsConfig {
    public EditText phoneText, messageText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_chat);
        phoneText = findViewById(R.id.phoneText);
        messageText = findViewById(R.id.messageText);
        findViewById(R.id.imgBack).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.sendBtn).setOnClickListener(v -> {
            // The chat link takes the number in international form, digits only.
            String phone = phoneText.getText().toString().replaceAll("[^0-9]", "");
            if (phone.isEmpty()) {
                Toast.makeText(this, "Enter a phone number", Toast.LENGTH_SHORT).show();
            } else {
                // Uri.encode escapes spaces, "&" and similar characters, so the whole message
                // stays a single query value. An empty message still adds "?text=" with nothing
                // after it. For example, a number typed as "+1 234-5678" goes in as "12345678".
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + phone
                        + "?text=" + Uri.encode(messageText.getText().toString()))));
            }
        });
    }
}
