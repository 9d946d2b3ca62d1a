/*
 * Checks the main menu and each message tool it opens by building MainActivity, clicking a button
 * and building whatever activity that click started, from its own Intent. The field a always holds
 * the screen under test, so click, type, t and clip act on whichever screen open built last. Each
 * click drains the main looper and returns the next started Intent, or null when the tool refused
 * to start anything; tests pair that null with the toast the tool showed. reset clears the ad
 * singleton so that ads set up in one test do not carry over.
 */
package seltanex.gbversion.gbtool;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.ads.MetaAdManager;
import seltanex.gbversion.gbtool.Captiontag.CaptionActivity;
import seltanex.gbversion.gbtool.DirectMsg.DirectMessageActivity;
import seltanex.gbversion.gbtool.EMsg.EmptyMessageActivity;
import seltanex.gbversion.gbtool.Emoji.EmojiActivity;
import seltanex.gbversion.gbtool.MMsg.MultiPleMessageActivty;
import seltanex.gbversion.gbtool.TRepet.TextRepeterActivity;
import seltanex.gbversion.gbtool.WUtil.WhatsUtilityActivity;
import seltanex.gbversion.gbtool.ads.GameActivity;
import seltanex.gbversion.gbtool.all.MainActivity;
import seltanex.gbversion.gbtool.dirctc.DirectChatActivity;

/** The main menu and the message tools it opens. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuToolsTest {
    /**
     * Replaced by open, so the helpers below always act on the latest built screen.
     */
    Activity a;

    @Before
    public void reset() {
        MetaAdManager.instance = null;
    }

    Intent click(int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the click started no activity.
        return shadowOf(a).getNextStartedActivity();
    }

    /** Clicks a main menu button and builds the screen it starts. */
    Activity open(int id) throws Exception {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent i = click(id);
        // Class.forName on the component name lets one helper build any tool without knowing its
        // type; asSubclass throws if the target is not an Activity.
        return a = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
    }

    void type(int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    String t(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    String clip() {
        // The copy buttons must put the text in the first item of the primary clip; this throws if
        // nothing was ever copied.
        return ((ClipboardManager) a.getSystemService("clipboard")).getPrimaryClip().getItemAt(0).getText().toString();
    }

    static String text(Intent i) {
        return i.getStringExtra(Intent.EXTRA_TEXT);
    }

    static String shared(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share buttons must wrap their send Intent in a chooser, and the text sits in the wrapped
        // Intent's EXTRA_TEXT.
        return text(chooser.getParcelableExtra(Intent.EXTRA_INTENT));
    }

    @Test
    public void eachMenuButtonOpensItsScreen() throws Exception {
        int[] ids = {R.id.btn_dc, R.id.btn_em, R.id.btn_tc, R.id.btn_dm, R.id.btn_wu, R.id.btn_tr, R.id.btn_mm, R.id.btn_sm};
        Class<?>[] screens = {DirectChatActivity.class, EmojiActivity.class, CaptionActivity.class, DirectMessageActivity.class,
                WhatsUtilityActivity.class, TextRepeterActivity.class, MultiPleMessageActivty.class, EmptyMessageActivity.class};
        // ids and screens are parallel arrays: button k must open screens[k].
        for (int k = 0; k < 8; k++) {
            assertEquals(screens[k], open(ids[k]).getClass());
        }
    }

    @Test
    public void titleImageOpensGameOnSavedUrlOnlyWhenShown() throws Exception {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no saved settings the title image is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.game_title_image).getVisibility());
        // commit writes synchronously, before open builds a new MainActivity that reads the
        // values.
        RuntimeEnvironment.getApplication().getSharedPreferences("ads_shared_preferences", 0).edit()
                .putString("game_title_show", "1").putString("game_title_url", "https://game.example/").commit();
        GameActivity game = (GameActivity) open(R.id.game_title_image);
        assertEquals("https://game.example/", shadowOf(game.webView).getLastLoadedUrl());
    }

    @Test
    public void multipleMessageSendsTypedTextToWhatsApp() throws Exception {
        open(R.id.btn_mm);
        // Text of only spaces counts as empty: no Intent is started and a prompt toast is shown.
        type(R.id.editMessager, "  ");
        assertNull(click(R.id.send_multimsg_btn));
        assertEquals("Enter a message", ShadowToast.getTextOfLatestToast());
        type(R.id.editMessager, "hi all");
        Intent i = click(R.id.send_multimsg_btn);
        assertEquals(Intent.ACTION_SEND, i.getAction());
        // The send Intent is pinned to the WhatsApp package.
        assertEquals("com.whatsapp", i.getPackage());
        assertEquals("hi all", text(i));
        // checkActivities(true) makes startActivity throw when no activity matches, and the tool
        // must catch that and show the not-installed toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(R.id.send_multimsg_btn);
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
        click(R.id.imgBack);
        assertTrue(a.isFinishing());
    }

    @Test
    public void emptyMessageSendsBlankToWhatsApp() throws Exception {
        open(R.id.btn_sm);
        Intent i = click(R.id.send_emptymsg_btn);
        assertEquals("com.whatsapp", i.getPackage());
        // The blank message is U+2800, the braille pattern blank, not an empty string.
        assertEquals("\u2800", text(i));
        click(R.id.imgBack);
        assertTrue(a.isFinishing());
    }

    @Test
    public void emojiConvertsSelectsCopiesSharesAndClears() throws Exception {
        open(R.id.btn_em);
        type(R.id.inputText, " good  morning all ");
        // With no emoji given, conversion is refused; sharing before any conversion is refused as
        // well.
        click(R.id.convertEmojeeBtn);
        assertEquals("Enter a text and an emoji", ShadowToast.getTextOfLatestToast());
        assertNull(click(R.id.shareTxtBtn));
        assertEquals("Convert a text first", ShadowToast.getTextOfLatestToast());
        type(R.id.emojeeTxt, "\u2600");
        click(R.id.convertEmojeeBtn);
        // Words are split on runs of spaces, with leading and trailing spaces dropped, and joined
        // by space, emoji, space. " good  morning all " gives three words and two emoji.
        String out = "good \u2600 morning \u2600 all";
        assertEquals(out, t(R.id.convertedEmojeeTxt));
        // Tapping the result selects all of it, from 0 to its length.
        click(R.id.convertedEmojeeTxt);
        EditText conv = a.findViewById(R.id.convertedEmojeeTxt);
        assertEquals(0, conv.getSelectionStart());
        assertEquals(out.length(), conv.getSelectionEnd());
        click(R.id.copyTxtBtn);
        assertEquals(out, clip());
        assertEquals(out, shared(click(R.id.shareTxtBtn)));
        click(R.id.clearTxtBtn);
        // Clear empties all three fields, so their concatenation is empty.
        assertEquals("", t(R.id.inputText) + t(R.id.emojeeTxt) + t(R.id.convertedEmojeeTxt));
        type(R.id.inputText, "a b");
        // Dollar sign and backslash must come out unchanged, although both are special in a Java
        // regex replacement string.
        type(R.id.emojeeTxt, "US$1\\");
        click(R.id.convertEmojeeBtn);
        assertEquals("a US$1\\ b", t(R.id.convertedEmojeeTxt));
        click(R.id.back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void emojiContentShowsAboveTheBannerWithAdsOn() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("ads_shared_preferences", 0).edit()
                .putString("adsshoowornot", "1").putString("meta_banner", "banner").commit();
        open(R.id.btn_em);
        View root = a.findViewById(android.R.id.content);
        // Measures and lays out the content at 320x480 so the views have real heights to check.
        root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 320, 480);
        // With ads on and a banner id saved, one banner view is added to the container, while the
        // input's grandparent must still get some height.
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.ad_view_container)).getChildCount());
        assertTrue(((View) a.findViewById(R.id.inputText).getParent().getParent()).getHeight() > 0);
    }

    @Test
    public void textRepeaterRepeatsCopiesAndShares() throws Exception {
        open(R.id.btn_tr);
        type(R.id.inputText, "ab");
        // A missing count and a count of 0 must each be refused with a toast; with the empty-text
        // refusal below, that is three of the four toasts counted, leaving one for the successful
        // steps.
        click(R.id.repeatBtn);
        type(R.id.countText, "0");
        click(R.id.repeatBtn);
        type(R.id.countText, "3");
        click(R.id.repeatBtn);
        // Count 3 joins three copies with newlines and adds no trailing newline.
        assertEquals("ab\nab\nab", t(R.id.repeatedText));
        click(R.id.copyBtn);
        assertEquals("ab\nab\nab", clip());
        assertEquals("ab\nab\nab", shared(click(R.id.shareBtn)));
        type(R.id.inputText, "");
        click(R.id.repeatBtn);
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals("Enter a text and a count", ShadowToast.getTextOfLatestToast());
        // A refused repeat leaves the previous result in place.
        assertEquals("ab\nab\nab", t(R.id.repeatedText));
    }

    @Test
    public void directChatOpensWaMeLinkWithDigitsOnly() throws Exception {
        open(R.id.btn_dc);
        type(R.id.messageText, "hi there & bye");
        // Only the digits in the phone field are kept, so "+ ()" counts as no number.
        type(R.id.phoneText, "+ ()");
        assertNull(click(R.id.sendBtn));
        assertEquals("Enter a phone number", ShadowToast.getTextOfLatestToast());
        type(R.id.phoneText, "+1 (234) 567");
        // "+1 (234) 567" becomes 1234567, and the message is URL-encoded with spaces as %20 and &
        // as %26.
        assertEquals("https://wa.me/1234567?text=hi%20there%20%26%20bye", click(R.id.sendBtn).getDataString());
    }

    @Test
    public void directMessageButtonsSendOrCopyTheirOwnText() throws Exception {
        open(R.id.btn_dm);
        // The buttons are siblings of view l1, and every Button in that parent is tapped in turn.
        ViewGroup list = (ViewGroup) a.findViewById(R.id.l1).getParent();
        int n = 0;
        for (int k = 0; k < list.getChildCount(); k++) {
            if (list.getChildAt(k) instanceof Button) {
                Button b = (Button) list.getChildAt(k);
                Intent i = click(b.getId());
                // A button either starts a send Intent carrying its own label or, when it starts
                // nothing, copies its label; the clip is trimmed before comparing.
                assertEquals(b.getText().toString(), i == null ? clip().trim() : text(i));
                n++;
            }
        }
        // Exactly thirty buttons must be found, so a missing or extra one fails.
        assertEquals(30, n);
        click(R.id.back);
        assertTrue(a.isFinishing());
    }
}
