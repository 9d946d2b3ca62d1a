/*
 * Static helpers that read one object: validateObjectHeader comes first and returns its end. Each
 * field's header int is then passed to readInt, createString, createParcelable or
 * skipUnknownField, and ensureAtEnd checks the position against that end. Every field reader
 * begins with readSize, which may read one more int. A reader must therefore be called right after
 * its header is read, before anything else moves the position.
 */
package safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads the SafeParcel format. An object starts with a field header of id 20293 whose size is the
 * length of the object's fields. A field header is an int: the low 16 bits are the field id, the
 * high 16 bits the size, and 0xFFFF there means the size follows as an int.
 */
public final class SafeParcelReader {

    private static final int OBJECT_HEADER = 20293;

    public static class ParseException extends RuntimeException {
        public ParseException(String message, Parcel parcel) {
            super(message + " (position " + parcel.dataPosition() + ", size " + parcel.dataSize() + ")");
        }
    }

    /** Reads the size of the field whose header was just read. */
    private static int readSize(Parcel parcel, int header) {
        // A top half of all ones marks the long form, where the size is the next int. Otherwise
        // the top half is the size. For example, header 0x00080002 gives field id 2 and size 8.
        if ((header & 0xFFFF0000) != 0xFFFF0000) {
            return header >>> 16;
        }
        return parcel.readInt();
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        // The char cast keeps the low 16 bits, which hold the id. The size has already been read,
        // so a long-form header's extra int is consumed whether or not the id matches.
        if ((char) header != OBJECT_HEADER) {
            throw new ParseException("Expected object header, got 0x" + Integer.toHexString(header), parcel);
        }
        int end = parcel.dataPosition() + size;
        if (end > parcel.dataSize()) {
            throw new ParseException("Parcel ends early: the object ends at " + end, parcel);
        }
        return end;
    }

    public static int readInt(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size != 4) {
            throw new ParseException("Expected an int field of size 4, got " + size, parcel);
        }
        return parcel.readInt();
    }

    /** An empty field gives null. */
    public static String createString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        // Jumping to start + size skips any padding after the string. The next header is then read
        // from where the field says it ends, not from where readString stopped.
        parcel.setDataPosition(start + size);
        return value;
    }

    /** An empty field gives null. */
    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        // As with strings, the position is set by the declared size, whatever the creator
        // consumed.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /** Rejects an object whose fields did not stop exactly at its end. */
    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new ParseException("Overread: the object ends at " + end, parcel);
        }
    }
}
