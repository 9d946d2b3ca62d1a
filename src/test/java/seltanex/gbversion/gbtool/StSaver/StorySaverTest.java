/*
 * Exercises the status saver: a three-tab pager that lists images and videos from a statuses
 * folder and the files already copied to a saved folder, plus the viewer screens a grid tap opens.
 * Tests write small PNG or random-byte files under Robolectric's external storage, build the saver
 * with an optional pos extra, and reach each tab's RecyclerView through the fragment tag the pager
 * gives it. setUp clears FileProvider's cache and the MIME mappings, resets the ad singleton and
 * runs AsyncTask work inline, so listing and copying finish before the assertions. Viewers share
 * and delete through content URIs under the app's provider authority.
 */
package seltanex.gbversion.gbtool.StSaver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import adapters.ThumbnailAdapter;
import app.ads.MetaAdManager;
import seltanex.gbversion.gbtool.R;

@RunWith(RobolectricTestRunner.class)
public class StorySaverTest {
  /**
   * st is the statuses folder the first two tabs list; sv is the folder copies are saved to and
   * the third tab lists.
   */
  File st, sv;

  @Before
  public void setUp() throws Exception {
    // FileProvider keeps its roots per authority, and each test has its own external folder
    Field c = FileProvider.class.getDeclaredField("sCache");
    c.setAccessible(true);
    ((Map<?, ?>) c.get(null)).clear();
    // no image type, so ImageView reads content through a stream, which Robolectric's decoder supports
    shadowOf(MimeTypeMap.getSingleton()).clearMappings();
    MetaAdManager.instance = null;
    // Runs AsyncTask work on the calling thread, so results are in place once the looper idles.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    File x = Environment.getExternalStorageDirectory();
    st = new File(x, "WhatsApp/Media/.Statuses");
    sv = new File(x, "Yo whatzup");
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  static File put(File d, String name) throws Exception {
    d.mkdirs();
    File f = new File(d, name);
    try (FileOutputStream o = new FileOutputStream(f)) {
      // A real 4x4 PNG, so viewers can decode it; only the file name decides which tab lists it.
      Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
    }
    return f;
  }

  static ActivityController<StorySaverActivity> saver(String pos) {
    Intent i = new Intent().putExtra("pos", pos);
    // pos travels as a String; without it the first tab opens.
    ActivityController<StorySaverActivity> c = Robolectric.buildActivity(StorySaverActivity.class, i).setup();
    idle();
    return c;
  }

  static void tab(Activity a, int n) {
    ((StorySaverActivity) a).viewPager.setCurrentItem(n);
    idle();
  }

  static RecyclerView page(Activity a, int n) {
    // Page fragments are tagged android:switcher:<pager id>:<position>, so this finds page n only
    // while it is built.
    View v = ((StorySaverActivity) a).getSupportFragmentManager()
        .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + n).getView();
    // Each tab's fragment uses a different RecyclerView id, picked by n.
    return v.findViewById(new int[] {R.id.imgRecyclerView, R.id.videoRecycler, R.id.savedRecycler}[n]);
  }

  // names a page lists, or "empty" when its empty text shows over a grid with nothing in it
  static String grid(Activity a, int n) {
    RecyclerView r = page(a, n);
    // While the empty text shows the grid must also have no adapter; an adapter left behind
    // reports "stale".
    if (((View) r.getParent()).findViewById(R.id.txtDisplay).getVisibility() == View.VISIBLE) return r.getAdapter() == null ? "empty" : "stale";
    TreeSet<String> s = new TreeSet<>();
    // Bare names in sorted order, so the order in which the files are listed doesn't matter.
    for (String p : ((ThumbnailAdapter) r.getAdapter()).paths) s.add(new File(p).getName());
    return s.toString();
  }

  // taps the single grid item of tab n and builds the screen it starts
  static <T extends Activity> T open(Activity a, int n, Class<T> c, String extra, File f) {
    tab(a, n);
    RecyclerView r = page(a, n);
    // Measuring and laying out gives the RecyclerView child views; without it there is no view
    // holder at position 0 to click.
    r.measure(500, 500);
    r.layout(0, 0, 500, 500);
    r.findViewHolderForAdapterPosition(0).itemView.performClick();
    Intent i = shadowOf(a).getNextStartedActivity();
    assertEquals(c.getName(), i.getComponent().getClassName());
    // The viewer must get the file's full path in the named extra.
    assertEquals(f.getPath(), i.getStringExtra(extra));
    return Robolectric.buildActivity(c, i).setup().get();
  }

  static void click(Activity a, int id) {
    a.findViewById(id).performClick();
    idle();
  }

  static Uri shared(Activity a, String type) {
    Intent i = shadowOf(a).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, i.getAction());
    Intent s = i.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(type, s.getType());
    // The shared file is the EXTRA_STREAM content URI of the wrapped send Intent.
    return s.getParcelableExtra(Intent.EXTRA_STREAM);
  }

  // The current page lists in onCreateView and again in onResume; the next page only in onCreateView.
  @Test
  public void gridsFilterBySuffixShowEmptyTextAndListAgainOnResume() throws Exception {
    // Upper-case .JPG and .MP4 names and a .gif must match neither grid, so the suffix match is
    // case-sensitive.
    for (String n : "d.JPG f.MP4 g.gif".split(" ")) put(st, n);
    // pos "3" opens the saved tab, so it and its neighbour tab 1 are built and listed now, before
    // the other files exist.
    ActivityController<StorySaverActivity> c = saver("3");
    Activity a = c.get();
    assertEquals("empty", grid(a, 2)); // no folder
    assertEquals("empty", grid(a, 1)); // nothing matches
    for (String n : "a.jpg b.png c.jpeg e.mp4".split(" ")) put(st, n);
    for (String n : "s.jpg t.mp4 u.txt".split(" ")) put(sv, n);
    String im = "[a.jpg, b.png, c.jpeg]", vi = "[e.mp4]", sa = "[s.jpg, t.mp4]";
    // A second saver built after the files exist lists them at once on its first two tabs.
    Activity b = saver(null).get();
    assertEquals(im, grid(b, 0));
    assertEquals(vi, grid(b, 1));
    // Resuming lists the current saved tab again and picks up files written after it was built.
    c.pause().resume();
    idle();
    assertEquals(sa, grid(a, 2));
    // Making tab 1 current resumes it, so it lists again and finds the video, while tab 0 is built
    // fresh beside it.
    tab(a, 1);
    assertEquals(vi, grid(a, 1));
    assertEquals(im, grid(a, 0));
    // Going to tab 0 destroys page 2's view under the default one-page limit, and coming back to 1
    // rebuilds it.
    tab(a, 0);
    tab(a, 1);
    assertEquals(sa, grid(a, 2));
    // all three pages stay built, so each lists again, on emptied folders, as it comes up
    ((StorySaverActivity) a).viewPager.setOffscreenPageLimit(2);
    for (File d : new File[] {st, sv}) for (File f : d.listFiles()) f.delete();
    // In the order 0, 2, 1 each page becomes current after the deletion, so its resume listing
    // must replace the old names with the empty text.
    for (int n : new int[] {0, 2, 1}) {
      tab(a, n);
      assertEquals("empty", grid(a, n));
    }
  }

  @Test
  public void posOpensSavedTabAndBackFinishes() {
    // Without pos the pager opens on tab 0; any pos, even "x", opens the saved tab.
    assertEquals(0, saver(null).get().viewPager.getCurrentItem());
    StorySaverActivity a = saver("x").get();
    assertEquals(2, a.viewPager.getCurrentItem());
    assertEquals(2, a.tabLayout.getSelectedTabPosition());
    // Selecting a tab moves the pager as well.
    a.tabLayout.getTabAt(0).select();
    assertEquals(0, a.viewPager.getCurrentItem());
    click(a, R.id.imgBack);
    assertTrue(a.isFinishing());
  }

  @Test
  public void imageTapSavesACopyOnceAndShares() throws Exception {
    File f = put(st, "a.png");
    Activity a = saver(null).get();
    ImageViewActivity v = open(a, 0, ImageViewActivity.class, "image", f);
    // The first download copies the file into the saved folder under the same name; the second
    // finds that copy and refuses.
    click(v, R.id.download);
    assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
    assertTrue(new File(sv, "a.png").length() > 0);
    click(v, R.id.download);
    assertEquals("Image Already Downloaded", ShadowToast.getTextOfLatestToast());
    click(v, R.id.imgShare);
    // The share URI points at the saved copy, not the original, with the space in the folder name
    // percent-encoded.
    assertEquals("content://seltanex.gbversion.gbtool.provider/external/Yo%20whatzup/a.png", shared(v, "image/*").toString());
  }

  @Test
  public void videoTapCopiesBytesOnceAndShares() throws Exception {
    // 2500 random bytes from a fixed seed, so the copy must match byte for byte and any truncation
    // fails.
    byte[] b = new byte[2500];
    new Random(1).nextBytes(b);
    st.mkdirs();
    File f = new File(st, "v.mp4");
    Files.write(f.toPath(), b);
    Activity a = saver(null).get();
    WsDisplayVideoActivity v = open(a, 1, WsDisplayVideoActivity.class, "video", f);
    click(v, R.id.downloadvideo);
    assertEquals("Video Saved", ShadowToast.getTextOfLatestToast());
    assertArrayEquals(b, Files.readAllBytes(new File(sv, "v.mp4").toPath()));
    click(v, R.id.downloadvideo);
    assertEquals("Video Already Downloaded", ShadowToast.getTextOfLatestToast());
    click(v, R.id.sharevideo);
    assertEquals("content://seltanex.gbversion.gbtool.provider/external/Yo%20whatzup/v.mp4", shared(v, "video/*").toString());
  }

  @Test
  public void copiesThatCannotBeWrittenAreNotReportedSaved() throws Exception {
    File img = put(st, "a.png");
    File vid = put(st, "v.mp4");
    sv.createNewFile(); // a plain file where the copies' folder should be
    Activity a = saver(null).get();
    // Writing under a path whose parent is a file fails, and both viewers must then report Not
    // Saved.
    click(open(a, 0, ImageViewActivity.class, "image", img), R.id.download);
    assertEquals("Image Not Saved", ShadowToast.getTextOfLatestToast());
    click(open(a, 1, WsDisplayVideoActivity.class, "video", vid), R.id.downloadvideo);
    assertEquals("Video Not Saved", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void savedTapShowsSharesAndDeletesAfterConfirm() throws Exception {
    File f = put(sv, "s.jpg");
    Activity a = saver("3").get();
    ImageSaveActivity s = open(a, 2, ImageSaveActivity.class, "status", f);
    // Opening a saved item finishes the saver behind it.
    assertTrue(a.isFinishing());
    assertEquals(View.VISIBLE, s.imageView.getVisibility());
    click(s, R.id.imgShare);
    assertEquals("content://seltanex.gbversion.gbtool.provider/external/Yo%20whatzup/s.jpg", shared(s, "*/*").toString());
    click(s, R.id.delete);
    // Cancel leaves the file in place.
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
    assertTrue(f.exists());
    click(s, R.id.delete);
    Dialog d = ShadowDialog.getLatestDialog();
    d.findViewById(R.id.btn_okay).performClick();
    // Okay deletes the file, dismisses the dialog and goes back to the saver on its saved tab with
    // pos "3".
    assertFalse(f.exists() || d.isShowing());
    assertEquals("3", shadowOf(s).getNextStartedActivity().getStringExtra("pos"));
    assertTrue(s.isFinishing());
  }

  @Test
  public void savedVideoShowsInTheVideoViewAndBackReturnsToSaved() throws Exception {
    File f = put(sv, "t.mp4");
    ImageSaveActivity s = open(saver("3").get(), 2, ImageSaveActivity.class, "status", f);
    // An .mp4 name switches the viewer to its video view and hides the image view.
    assertEquals(View.VISIBLE, s.videoView.getVisibility());
    assertEquals(View.GONE, s.imageView.getVisibility());
    // Back from the saved viewer starts the saver again on its saved tab instead of only
    // finishing.
    click(s, R.id.imgBack);
    Intent i = shadowOf(s).getNextStartedActivity();
    assertEquals(StorySaverActivity.class.getName(), i.getComponent().getClassName());
    assertEquals("3", i.getStringExtra("pos"));
  }
}
