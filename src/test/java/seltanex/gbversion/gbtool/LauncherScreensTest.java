/*
 * Drives the launcher flow under Robolectric. The splash reads a JSON database file named by the
 * firebase.database system property, saves its settings to shared preferences, may preload an
 * interstitial and then starts the start screen, whose buttons are clicked to check what they
 * open. The helpers chain together: splash builds and idles the splash and returns the Intent it
 * started, open checks that Intent's target and builds that activity from it, and click taps a
 * view, drains the main looper and returns the next started Intent. reset runs before each test so
 * the ad singleton, the push app id and the database path of one test never reach the next.
 */
package seltanex.gbversion.gbtool;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.RecyclerView;
import app.ads.MetaAdManager;
import com.onesignal.OneSignal;
import java.nio.file.*;
import java.util.*;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;
import seltanex.gbversion.gbtool.ads.*;
import seltanex.gbversion.gbtool.all.*;

/** Splash, start, exit, privacy and game pages, from the launcher on. */
@RunWith(RobolectricTestRunner.class)
public class LauncherScreensTest {
    /**
     * DB is the sample database the splash reads unless a test points the property elsewhere;
     * STORE is the page both rate buttons must open.
     */
    static final String DB = "stubs/database.json", STORE = "https://play.google.com/store/apps/details?id=seltanex.gbversion.gbtool";
    /**
     * The four permissions the start screen must request, in this order, since assertArrayEquals
     * compares order too.
     */
    static final String[] PERMS = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, RECORD_AUDIO, CAMERA};

    @Before
    public void reset() {
        // Clearing the static singletons means each test sees only what its own splash run sets
        // up; the property is reset because splash(json) repoints it at a temp file.
        MetaAdManager.instance = null;
        OneSignal.appId = null;
        System.setProperty("firebase.database", DB);
    }

    /**
     * Runs every task queued on the paused main looper, so posted callbacks and started activities
     * exist before anything is asserted.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the splash on the given database text (null: the file set), returns what it opened. */
    static Intent splash(String json) throws Exception {
        // A null json keeps whatever file the property already names, which lets a test point it
        // at a missing file first.
        if (json != null) {
            Path f = Files.createTempFile("db", ".json");
            // The temp path stays in the property for later splash(null) calls in the same test,
            // until reset runs again.
            f.toFile().deleteOnExit();
            System.setProperty("firebase.database", Files.write(f, json.getBytes()).toString());
        }
        Activity s = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        // The splash must finish itself after handing over, whether the database read worked or
        // failed.
        assertTrue(s.isFinishing());
        // Pops the first started activity not yet consumed; null if the splash started nothing.
        return shadowOf(s).getNextStartedActivity();
    }

    static void is(Class<?> c, Intent i) {
        // Compares only the target class name, leaving extras and data for the caller to check.
        assertEquals(c.getName(), i.getComponent().getClassName());
    }

    static <T extends Activity> T open(Intent i, Class<T> c) {
        is(c, i);
        // Built from the very Intent the previous screen started, so its extras reach onCreate as
        // in a real launch.
        T a = Robolectric.buildActivity(c, i).setup().get();
        idle();
        return a;
    }

    static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
        // Null when the tap started nothing, which tests use to prove a click was refused.
        return shadowOf(a).getNextStartedActivity();
    }

    static String url(Activity a) {
        // The privacy and game screens both load into a WebView with this id, so one helper reads
        // the last URL either one loaded.
        return shadowOf((WebView) a.findViewById(R.id.privacyPolicyWebview)).getLastLoadedUrl();
    }

    @Test
    public void splashSavesTheSampleSettingsUnderTheirNamesPreloadsAndOpensStart() throws Exception {
        is(StartActivity.class, splash(null));
        // The expected preferences are built from the same node the splash reads, so the test
        // follows the sample file's contents.
        JSONObject node = new JSONObject(new String(Files.readAllBytes(Paths.get(DB)))).getJSONObject("17_5_gbversionapk");
        Map<String, Object> want = new HashMap<>();
        for (Iterator<String> k = node.keys(); k.hasNext(); ) {
            String key = k.next();
            want.put(key, node.get(key));
        }
        String[] renames = {"fbbanner", "meta_banner", "fbnative", "meta_native", "fbinterstitial", "meta_interstitial",
                "adsshoow", "adsshoowornot", "more_apps", "apps_show"};
        // Pairs are (database key, preference key): the value under fbbanner, for example, must be
        // saved as meta_banner, and fbbanner itself must not appear.
        for (int i = 0; i < renames.length; i += 2) want.put(renames[i + 1], want.remove(renames[i]));
        // counter must not be saved, and time must be stored as the long 30000 whatever the node
        // holds.
        want.remove("counter");
        want.put("time", 30000L);
        // getAll keeps value types, so a string written where a long is expected fails here.
        assertEquals(want, RuntimeEnvironment.getApplication().getSharedPreferences("ads_shared_preferences", 0).getAll());
        // With the sample settings the splash preloads an interstitial onto the singleton; its
        // placement id must match exactly.
        assertEquals("000000000000000_000000000000003", MetaAdManager.getInstance().interstitialAd.placementId);
    }

    @Test
    public void splashPreloadsOnlyOnFlagOneAndOpensStartOnDatabaseErrors() throws Exception {
        // An adsshoow value other than "1" must skip preloading, even though an interstitial id is
        // present.
        is(StartActivity.class, splash("{\"17_5_gbversionapk\":{\"adsshoow\":\"0\",\"fbinterstitial\":\"i\"}}"));
        assertNull(MetaAdManager.getInstance().interstitialAd);
        // Malformed JSON, and below a file that doesn't exist, must both still lead to the start
        // screen.
        is(StartActivity.class, splash("{"));
        System.setProperty("firebase.database", "no-such-file.json");
        is(StartActivity.class, splash(null));
    }

    @Test
    public void startScreen() throws Exception {
        StartActivity st = open(splash(null), StartActivity.class);
        // The start screen asks for all four permissions at once under request code 10000.
        assertEquals(10000, shadowOf(st).getLastRequestedPermission().requestCode);
        assertArrayEquals(PERMS, shadowOf(st).getLastRequestedPermission().requestedPermissions);
        // Discards one pending started activity so that the later clicks read their own Intents.
        shadowOf(st).getNextStartedActivity();
        // One denied result among the four (-1 is PERMISSION_DENIED) is enough for the denial
        // toast.
        st.onRequestPermissionsResult(10000, PERMS, new int[]{-1, 0, 0, 0});
        assertEquals("PERMISSIONS Denied", ShadowToast.getTextOfLatestToast());
        assertEquals(STORE, click(st, R.id.i_rate).getDataString());
        assertEquals("https://example.com/privacy.html", url(open(click(st, R.id.i_privcy), WebViewActivity.class)));
        is(MainActivity.class, click(st, R.id.i_start));
        // With the sample settings saved, the share button opens a game page instead of the plain
        // chooser the next test gets with nothing saved.
        assertEquals("https://example.com/games/button", url(open(click(st, R.id.i_share), GameActivity.class)));
        assertEquals("https://example.com/games/title", url(open(click(st, R.id.game_title_image), GameActivity.class)));
        // With the sample settings, opening the start screen sets the push app id; with nothing
        // saved it stays null.
        assertEquals("00000000-0000-4000-8000-000000000000", OneSignal.appId);
        RecyclerView apps = st.findViewById(R.id.apps_recyclerview);
        assertEquals(2, apps.getAdapter().getItemCount());
        // Tapping a more-apps entry opens that app's link and finishes the start screen.
        apps.getChildAt(0).performClick();
        assertEquals("https://example.com/apps/com.example.notes", shadowOf(st).getNextStartedActivity().getDataString());
        assertTrue(st.isFinishing());
    }

    @Test
    public void startScreenWithPermissionsGrantedAndNothingSaved() {
        // Granting up front means no prompt. Empty preferences mean share falls back to a chooser,
        // the game image and more-apps views stay hidden, and no push id is set.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        StartActivity st = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(shadowOf(st).getLastRequestedPermission());
        assertEquals(Intent.ACTION_CHOOSER, click(st, R.id.i_share).getAction());
        assertEquals(View.GONE, st.findViewById(R.id.game_title_image).getVisibility());
        assertEquals(View.GONE, st.findViewById(R.id.more_view).getVisibility());
        assertNull(OneSignal.appId);
    }

    @Test
    public void moreAppsLeaveOutEntriesWithoutPackageAndFailOnANonObject() throws Exception {
        // The more-apps list lives under the node named by more_apps_id. Entry a has an empty
        // package and b has none, so only c is listed.
        String db = "{\"17_5_gbversionapk\":{\"more_apps\":\"1\",\"more_apps_id\":\"m\"},\"m\":{\"a\":{\"app_package\":\"\"},"
                + "\"b\":{\"app_name\":\"n\"},\"c\":{\"app_package\":\"p\"}";
        StartActivity st = open(splash(db + "}}"), StartActivity.class);
        assertEquals(1, ((RecyclerView) st.findViewById(R.id.apps_recyclerview)).getAdapter().getItemCount());
        // Adding the non-object entry d makes the whole read fail, leaving the list with no
        // adapter.
        st = open(splash(db + ",\"d\":1}}"), StartActivity.class);
        assertNull(((RecyclerView) st.findViewById(R.id.apps_recyclerview)).getAdapter());
    }

    @Test
    public void exitScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        StartActivity st = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Back on the start screen leads to the exit screen instead of closing the app.
        st.onBackPressed();
        ExitActivity ex = open(shadowOf(st).getNextStartedActivity(), ExitActivity.class);
        assertEquals(STORE, click(ex, R.id.rate).getDataString());
        int[] backs = {0};
        // A callback added last runs before the earlier ones, so it counts every back press that
        // no and the back image dispatch, and since it handles them the activity does not finish.
        ex.getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                backs[0]++;
            }
        });
        click(ex, R.id.no);
        click(ex, R.id.imgBackButton);
        assertEquals(2, backs[0]);
        assertFalse(ex.isFinishing());
        // Only yes finishes the exit screen.
        click(ex, R.id.yes);
        assertTrue(ex.isFinishing());
    }

    @Test
    public void gameBackWalksThePageHistoryThenLeaves() {
        GameActivity g = open(new Intent(RuntimeEnvironment.getApplication(), GameActivity.class).putExtra("url", "a"), GameActivity.class);
        // Two history entries make canGoBack true on the first press.
        shadowOf(g.webView).pushEntryToHistory("a");
        shadowOf(g.webView).pushEntryToHistory("b");
        // The shadow's goBack drops the top entry, leaving one, so canGoBack is false on the
        // second press and the activity finishes.
        g.onBackPressed();
        assertEquals(1, shadowOf(g.webView).getGoBackInvocations());
        assertFalse(g.isFinishing());
        g.onBackPressed();
        assertTrue(g.isFinishing());
    }
}
