/*
 * Builds parcels by hand in the layout the creators read, then checks the decoded values and the
 * reader's error messages. Each field starts with an int holding the id in its low 16 bits and the
 * size in its high 16. All ones in the high half mean the size follows in its own int, which open
 * reserves and close fills in once the body is written. The whole object is one such field with
 * header id 20293. JUnit makes a new test instance per method, so each test gets a fresh Parcel.
 */
package api.status;

import static org.junit.Assert.*;

import android.os.Parcel;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import common.ConnectionResult;
import common.Feature;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import safeparcel.SafeParcelReader;

@RunWith(RobolectricTestRunner.class)
public class StatusParcelTest {

  private final Parcel p = Parcel.obtain();

  /** Writes a field header in the long form and returns where its size goes. */
  private int open(int id) {
    p.writeInt(0xFFFF0000 | id);
    int at = p.dataPosition();
    p.writeInt(0);
    return at;
  }

  /** Writes the size of the field opened at {@code at}. */
  private void close(int at) {
    int end = p.dataPosition();
    p.setDataPosition(at);
    // The size counts only the bytes after the size int: opened at 4, an object holding one int
    // field ends at 16, so 16 - 4 - 4 = 8.
    p.writeInt(end - at - 4);
    p.setDataPosition(end);
  }

  private void intField(int id, int value) {
    // Short form: size 4 in the high half, then the value, 8 bytes in all.
    p.writeInt(4 << 16 | id);
    p.writeInt(value);
  }

  @Test
  public void messages() {
    assertEquals("13: denied", new ApiException(new Status(13, 1, "denied", null, null)).getMessage());
    assertEquals("8: ", new ApiException(new Status(8, 1, null, null, null)).getMessage());
    assertEquals("Missing maps", new MissingFeatureException(new Feature("maps")).getMessage());
  }

  @Test
  public void readsStatusFieldsSkippingUnknownOnes() {
    int object = open(20293);
    intField(1000, 13);
    // Field 7 appears in no assertion; the reader has to step over its 4 bytes to reach the fields
    // after it.
    intField(7, 99);
    intField(1, 2);
    int s = open(2);
    p.writeString("denied");
    close(s);
    int r = open(4);
    // ConnectionResult writes its own body, so close measures whatever it wrote.
    new ConnectionResult(5).writeToParcel(p, 0);
    close(r);
    close(object);
    // Writing left the position at the end, so it is rewound before the read.
    p.setDataPosition(0);
    Status status = new StatusCreator().createFromParcel(p);
    assertEquals(13, status.getStatusCode());
    assertEquals(2, status.versionCode);
    assertEquals("denied", status.getStatusMessage());
    // No field carries a pending intent, so it stays null.
    assertNull(status.pendingIntent);
    assertEquals(5, status.connectionResult.statusCode);
  }

  @Test
  public void readsScopeAndRejectsBadParcels() {
    int object = open(20293);
    intField(1, 3);
    int s = open(2);
    p.writeString("https://example.com/scope");
    close(s);
    close(object);
    int end = p.dataPosition();
    p.setDataPosition(0);
    Scope scope = new ScopeCreator().createFromParcel(p);
    assertEquals(3, scope.versionCode);
    assertEquals("https://example.com/scope", scope.scopeUri);

    // Cutting 4 bytes leaves the object's declared size reaching past the data.
    p.setDataSize(end - 4); // the object now ends beyond the data
    assertRejected("Parcel ends early");
    p.setDataPosition(0); // a field that overruns the object's end
    // A short-form object header of size 4, followed by an 8-byte int field, runs past the
    // object's 4 bytes.
    p.writeInt(4 << 16 | 20293);
    intField(1, 3);
    assertRejected("Overread");
    p.setDataPosition(0);
    // Only the first int is rewritten and the rest is kept; 20292 is not the header id the reader
    // expects.
    p.writeInt(20292);
    assertRejected("Expected object header");
    p.setDataPosition(0); // an int field that says 8 bytes
    p.writeInt(12 << 16 | 20293);
    // The object size 12 covers this field's 4-byte header and its 8-byte long, so only the check
    // that field 1 is an int can fail.
    p.writeInt(8 << 16 | 1);
    p.writeLong(3);
    assertRejected("Expected an int field");
  }

  private void assertRejected(String message) {
    p.setDataPosition(0);
    // Only the message prefix is compared, so the reader may append details after it.
    assertTrue(assertThrows(SafeParcelReader.ParseException.class,
        () -> new ScopeCreator().createFromParcel(p)).getMessage().startsWith(message));
  }
}
