/*
 * Exercises the caption screens under Robolectric: the category list, the per-file caption list
 * and the in-app category list. CaptionActivity hands the chosen category to the next screen
 * through static fields. Statics outlive a single test, so setUp clears them and
 * MetaAdManager.instance before building the list. tap clicks a row by position and returns the
 * intent the list started.
 */
package seltanex.gbversion.gbtool.Captiontag;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.ads.MetaAdManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import seltanex.gbversion.gbtool.R;

@RunWith(RobolectricTestRunner.class)
public class CaptionsTest {
  CaptionActivity list;

  @Before
  public void setUp() {
    MetaAdManager.instance = null;
    CaptionActivity.captionFile = null;
    CaptionActivity.categoryCaptions = null;
    list = Robolectric.buildActivity(CaptionActivity.class).setup().get();
  }

  /** Taps the category at position p and returns the screen it starts. */
  Intent tap(int p) {
    ListView lv = list.findViewById(R.id.listViewFacts);
    // performItemClick with a null view still calls the list's item click listener, with position
    // and id both p.
    lv.performItemClick(null, p, p);
    // Idling runs anything the click posted to the main looper before the started intent is read.
    shadowOf(Looper.getMainLooper()).idle();
    return shadowOf(list).getNextStartedActivity();
  }

  @Test
  public void positionPicksFileOrCategoryBackFinishes() {
    String[] files = {"girls.txt", "emotion.txt", "friends.txt", "hilarious.txt", "insta.txt", "motivational.txt"};
    // Positions 0 to 5 open the files in array order; 6 to 9 open in-app categories, where
    // position 6 takes categories[1].
    for (int p = 0; p < 10; p++) {
      Intent i = tap(p);
      assertEquals(p, CaptionActivity.selectedPosition);
      if (p < 6) {
        assertEquals(CaptionsByFilesActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(files[p], CaptionActivity.captionFile);
      } else {
        assertEquals(CategoryCaptionsActivity.class.getName(), i.getComponent().getClassName());
        assertSame(list.categories[p - 5], CaptionActivity.categoryCaptions);
      }
    }
    list.findViewById(R.id.back).performClick();
    assertTrue(list.isFinishing());
  }

  @Test
  public void fileCategoryShowsCopiesSharesKeepsPlaceGoesBack() {
    // tap(0) sets captionFile to girls.txt before this screen is built with its intent.
    ActivityController<CaptionsByFilesActivity> c = Robolectric.buildActivity(CaptionsByFilesActivity.class, tap(0)).setup();
    CaptionsByFilesActivity a = c.get();
    ListView lv = a.findViewById(R.id.listViewFacts);
    assertEquals("Girls", a.getTitle().toString());
    // girls.txt has a blank line, left out
    assertEquals(3, lv.getCount());
    assertEquals("Girls just wanna have sun.", lv.getItemAtPosition(2));

    // getView with a null convertView builds a fresh row bound to item 1.
    View row = lv.getAdapter().getView(1, null, lv);
    assertEquals("Smile, it confuses people.", ((TextView) row.findViewById(R.id.caption)).getText().toString());
    row.findViewById(R.id.copy).performClick();
    ClipboardManager cb = a.getSystemService(ClipboardManager.class);
    assertEquals("Smile, it confuses people.", cb.getPrimaryClip().getItemAt(0).getText().toString());
    assertEquals("Copied to Clipboard", ShadowToast.getTextOfLatestToast());
    row.findViewById(R.id.share).performClick();
    // Share starts a chooser, and the text sits in the intent it wraps under EXTRA_INTENT.
    Intent chooser = shadowOf(a).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    assertEquals("Smile, it confuses people.",
        ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

    lv.setSelection(2);
    // Pausing and resuming checks that the list position survives the screen leaving the
    // foreground and coming back.
    c.pause().resume();
    shadowOf(Looper.getMainLooper()).idle();
    // Idling runs whatever resume posted to restore the position before the check.
    assertEquals(2, lv.getSelectedItemPosition());

    a.findViewById(R.id.back).performClick();
    assertTrue(a.isFinishing());
  }

  @Test
  public void categoryShowsItsCaptionsBackFinishes() {
    // tap(6) sets categoryCaptions to categories[1], which is shown here under the title Love.
    CategoryCaptionsActivity a = Robolectric.buildActivity(CategoryCaptionsActivity.class, tap(6)).setup().get();
    ListView lv = a.findViewById(R.id.listViewFacts);
    assertEquals("Love", a.getTitle().toString());
    assertEquals(3, lv.getCount());
    assertEquals("You are my favourite notification.", lv.getItemAtPosition(1));
    a.findViewById(R.id.back).performClick();
    assertTrue(a.isFinishing());
  }
}
