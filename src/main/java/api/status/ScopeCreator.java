/*
 * Rebuilds a Scope from a parcel in the safe-parcel field layout. createFromParcel reads field
 * headers until the end offset taken from the object header, keeps the version code and URI, and
 * skips other fields. It then checks the end and builds the Scope; newArray only allocates.
 */
package api.status;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import safeparcel.SafeParcelReader;

public final class ScopeCreator implements Parcelable.Creator<Scope> {

    @Override
    public final Scope createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String scopeUri = null;
        int scopeVersionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header as the field id.
            switch ((char)header) {
                case 1:
                    scopeVersionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    scopeUri = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Scope(scopeVersionCode, scopeUri);
    }

    @Override
    public final Scope[] newArray(int size) {
        return new Scope[size];
    }

}
