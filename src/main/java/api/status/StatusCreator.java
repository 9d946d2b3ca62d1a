/*
 * Rebuilds a Status from a safe-parcel layout. The read loop is the same one Scope parcels use,
 * but it knows five fields: version code, message, pending intent, connection result and status
 * code. Fields missing from the parcel keep null or 0. Ids the loop does not know are skipped
 * rather than rejected, so the fields may come in any order.
 */
package api.status;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import common.ConnectionResult;

import safeparcel.SafeParcelReader;

public final class StatusCreator implements Parcelable.Creator<Status> {

    @Override
    public final Status createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String statusMessage = null;
        PendingIntent pendingIntent = null;
        ConnectionResult connectionResult = null;
        int statusCode = 0;
        int statusVersionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which are the field id.
            switch ((char)header) {
                case 1:
                    statusVersionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    statusMessage = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 4:
                    connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    break;
                // The status code sits at id 1000, apart from the small ids 1 to 4 used by the
                // other fields.
                case 1000:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes the status code first, even though it may be read last from the
        // parcel.
        return new Status(statusCode, statusVersionCode, statusMessage, pendingIntent, connectionResult);
    }

    @Override
    public final Status[] newArray(int size) {
        return new Status[size];
    }

}
