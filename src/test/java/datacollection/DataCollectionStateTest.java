/*
 * Checks where DataCollectionState takes dataCollectionEnabled from, in this order: a value stored
 * under the key for the instance name, then the manifest meta-data flag, then true. Robolectric's
 * package manager shadow lets the test put meta-data on the app's package info. The stored value
 * lives in device-protected shared preferences named per instance.
 */
package datacollection;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataCollectionStateTest {

  private static final String KEY = "firebase_data_collection_default_enabled";

  @Test
  public void storedPreferenceThenManifestFlagThenTrue() {
    Context c = RuntimeEnvironment.getApplication();
    assertTrue(new DataCollectionState(c, "a", null).dataCollectionEnabled);

    Bundle metaData = new Bundle();
    metaData.putBoolean(KEY, false);
    // The meta-data sits on the app's package info, so it applies to every instance name.
    shadowOf(c.getPackageManager()).getInternalMutablePackageInfo(c.getPackageName()).applicationInfo.metaData = metaData;
    assertFalse(new DataCollectionState(c, "a", null).dataCollectionEnabled);

    // stored in the device-protected storage, under instance "b" only
    c.createDeviceProtectedStorageContext().getSharedPreferences("com.google.firebase.common.prefs:b", 0)
        .edit().putBoolean(KEY, true).commit();
    // commit writes synchronously, so the next DataCollectionState sees the stored true, which
    // wins over the manifest's false.
    assertTrue(new DataCollectionState(c, "b", null).dataCollectionEnabled);
    // Instance "a" has no stored value, so it falls back to the manifest flag.
    assertFalse(new DataCollectionState(c, "a", null).dataCollectionEnabled);
  }
}
