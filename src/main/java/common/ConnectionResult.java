/*
 * Wraps one int status code as a Parcelable. The parcel holds only that int, so CREATOR and
 * writeToParcel must read and write the same fields in the same order.
 */
package common;

import android.os.Parcel;
import android.os.Parcelable;

/** The result of a connection attempt, as a status code; a Status may carry one. */
public final class ConnectionResult implements Parcelable {

    public static final Parcelable.Creator<ConnectionResult> CREATOR = new Parcelable.Creator<ConnectionResult>() {
        @Override
        public ConnectionResult createFromParcel(Parcel parcel) {
            // Reads exactly the one int that writeToParcel wrote. If a field is added, both
            // methods must change together.
            return new ConnectionResult(parcel.readInt());
        }

        @Override
        public ConnectionResult[] newArray(int size) {
            return new ConnectionResult[size];
        }
    };

    public final int statusCode;

    public ConnectionResult(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(statusCode);
    }
}
