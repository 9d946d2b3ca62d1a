/*
 * Tests the WhatsApp media browser: a menu screen, list screens chosen by a checkId extra that
 * each show file counts and total sizes for two folders, a voice-note list, and a viewer that
 * deletes a file. make writes files of chosen byte sizes and records them, so that tearDown can
 * remove them and any folders left empty. Some fragments read Robolectric's external storage
 * directory and others the fixed path in SD, so each file goes under ext or SD to match. shown
 * detaches and reattaches a list's fragment to check that rebuilding its view keeps the same
 * figures.
 */
package seltanex.gbversion.gbtool.WUtil;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ads.MetaAdManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import seltanex.gbversion.gbtool.R;
import seltanex.gbversion.gbtool.StSaver.StorySaverActivity;

/** The WhatsApp media browser. */
@RunWith(RobolectricTestRunner.class)
public class WhatsMediaTest {
    // ReceivedVideos-, StatusImages- and StatusVideosFragment read this fixed folder on SDK 30+.
    static final String SD = "/storage/emulated/0/WhatsApp/Media/";
    /**
     * Every file made, in creation order, for tearDown to delete.
     */
    final List<File> made = new ArrayList<>();
    /**
     * Robolectric's external storage root for this test, plus the media folder.
     */
    String ext;

    @Before
    public void setUp() {
        MetaAdManager.instance = null;
        ext = Environment.getExternalStorageDirectory() + "/WhatsApp/Media/";
    }

    @After
    public void tearDown() {
        // the files, then each folder the tests left empty up to /storage
        for (File f : made) {
            f.delete();
            // Walks up from each file deleting parent folders while the path is under /storage;
            // File.delete returns false on folders that still hold files, so only emptied folders
            // go.
            for (File d = f.getParentFile(); d.getPath().startsWith("/storage"); d = d.getParentFile()) d.delete();
        }
    }

    File make(String path, int bytes) throws Exception {
        File f = new File(path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Zero-filled content; only the length matters to the size figures.
            out.write(new byte[bytes]);
        }
        made.add(f);
        return f;
    }

    <T extends Activity> T open(Class<T> c, Intent i) {
        T a = Robolectric.buildActivity(c, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    Activity list(String checkId) {
        // The title extra is T plus the checkId, so the title shown can be traced back to the
        // extra.
        return open(ViewAllDataActivity.class, new Intent().putExtra("checkId", checkId).putExtra("txtTitle", "T" + checkId));
    }

    static String figures(Activity a, int list) {
        View v = a.findViewById(list);
        // Joins the fragment's count text and size text, for example "2 Files, Size: 1.5 KB".
        return ((TextView) v.findViewById(R.id.file)).getText() + ", " + ((TextView) v.findViewById(R.id.size)).getText();
    }

    // the list's figures, which stay the same when its fragment builds its view again
    static String shown(Activity a, int list) {
        FragmentManager m = ((FragmentActivity) a).getSupportFragmentManager();
        Fragment f = m.findFragmentById(list);
        String first = figures(a, list);
        // commitNow applies the detach and the attach at once, destroying and recreating the
        // fragment's view.
        m.beginTransaction().detach(f).commitNow();
        m.beginTransaction().attach(f).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(first, figures(a, list));
        return first;
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static void assertOpens(Activity a, Class<?> c, String checkId, String title) {
        Intent i = next(a);
        assertEquals(c.getName(), i.getComponent().getClassName());
        assertEquals(checkId, i.getStringExtra("checkId"));
        assertEquals(title, i.getStringExtra("txtTitle"));
    }

    @Test
    public void menuOpensEachScreenAndBackCloses() {
        Activity a = open(WhatsUtilityActivity.class, null);
        a.findViewById(R.id.btn_status_saver).performClick();
        // The status saver is opened without extras, so both extras are null.
        assertOpens(a, StorySaverActivity.class, null, null);
        a.findViewById(R.id.btn_images).performClick();
        assertOpens(a, ViewAllDataActivity.class, "1", "Images");
        a.findViewById(R.id.btn_videos).performClick();
        assertOpens(a, ViewAllDataActivity.class, "2", "Videos");
        a.findViewById(R.id.btn_status).performClick();
        assertOpens(a, ViewAllDataActivity.class, "3", "Status");
        a.findViewById(R.id.btn_voice_notes).performClick();
        assertOpens(a, VoiceNoteActivity.class, null, null);
        a.findViewById(R.id.imgBack).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void listsShowFileCountAndSize() throws Exception {
        Activity a = list("3");
        // Before any file exists, both status lists show zero files and size 0.
        assertEquals("0 Files, Size: 0", shown(a, R.id.firstList));
        assertEquals("0 Files, Size: 0", shown(a, R.id.secondList));
        // For checkId 1, a.jpg and b.png count but n.txt does not: 2 files of 1000+536 = 1536
        // bytes, shown as 1.5 KB with 1024-byte units, while Sent/s.jpeg is counted in the second
        // list as 2 B.
        make(ext + "WhatsApp Images/a.jpg", 1000);
        make(ext + "WhatsApp Images/b.png", 536);
        make(ext + "WhatsApp Images/n.txt", 9);
        make(ext + "WhatsApp Images/Sent/s.jpeg", 2);
        // The received video and status files go under SD, the fixed path those fragments read.
        make(SD + "WhatsApp Video/v.mp4", 7);
        make(SD + ".Statuses/i.jpg", 4);
        make(SD + ".Statuses/w.mp4", 5);
        // Voice notes: an .mp3 and an .m4a of 3 bytes each, counted together as 2 files, 6 B.
        make(ext + "WhatsApp Audio/Sent/m.mp3", 3);
        make(ext + "WhatsApp Audio/Sent/n.m4a", 3);
        a = list("1");
        assertEquals("T1", ((TextView) a.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("2 Files, Size: 1.5 KB", shown(a, R.id.firstList));
        assertEquals("1 Files, Size: 2 B", shown(a, R.id.secondList));
        a.findViewById(R.id.imgBack).performClick();
        assertTrue(a.isFinishing());
        // checkId 2 lists the 7-byte video; checkId 3 lists status images and status videos
        // separately.
        assertEquals("1 Files, Size: 7 B", shown(list("2"), R.id.firstList));
        a = list("3");
        assertEquals("1 Files, Size: 4 B", shown(a, R.id.firstList));
        assertEquals("1 Files, Size: 5 B", shown(a, R.id.secondList));

        a = open(VoiceNoteActivity.class, null);
        assertEquals("2 Files, Size: 6 B", shown(a, R.id.firstList));
        ((ViewGroup) a.findViewById(R.id.recylerView)).getChildAt(0).performClick();
        Intent i = next(a);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("audio/*", i.getType());
        a.findViewById(R.id.imgBack).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void gridTapOpensFileWhichDeletesAndReturnsToItsList() throws Exception {
        // make records the file for cleanup; the stream below replaces its empty content with a
        // decodable image.
        File f = make(SD + ".Statuses/i.png", 0);
        try (FileOutputStream out = new FileOutputStream(f)) { // a 1x1 PNG
            out.write(java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="));
        }
        Activity a = list("3");
        ((ViewGroup) a.findViewById(R.id.recyclerView_Image)).getChildAt(0).performClick();
        // peek leaves the Intent queued, so assertOpens can still pop and check it.
        Intent i = shadowOf(a).peekNextStartedActivity();
        assertOpens(a, WhatsSaveActivity.class, "3", "Status");
        assertEquals(f.getPath(), i.getStringExtra("status"));
        // Opening a file finishes the list behind it.
        assertTrue(a.isFinishing());
        WhatsSaveActivity s = open(WhatsSaveActivity.class, i);
        assertEquals(View.GONE, s.videoView.getVisibility());
        // The image shows in the image view while the video view stays hidden.
        assertNotNull(s.imageView.getDrawable());
        s.findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_okay).performClick();
        assertFalse(f.exists());
        // After the delete is confirmed, the viewer reopens the list it came from, with the same
        // checkId and title, and finishes.
        assertOpens(s, ViewAllDataActivity.class, "3", "Status");
        assertTrue(s.isFinishing());
    }
}
