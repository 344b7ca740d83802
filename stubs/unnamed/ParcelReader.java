// Stand-in for Google Play services' SafeParcel reader (play-services-basement): an object is a header
// int (id 0x4f45 | size << 16, or 0xffff << 16 | id followed by the size as an int) and then its fields,
// each with such a header carrying its field id and payload size.
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelReader {
    public static final int OBJECT_HEADER = 0x4f45;

    public static int readSize(Parcel parcel, int header) {
        return (header & 0xffff0000) != 0xffff0000 ? (header >> 16) & 0xffff : parcel.readInt();
    }

    /**
     * Bad headers and sizes throw IllegalStateException here, where the SafeParcel reader throws
     * its own ParseException.
     */
    public static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if ((char) header != OBJECT_HEADER) {
            throw new IllegalStateException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new IllegalStateException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    private static void checkSize(Parcel parcel, int header, int expected) {
        expectSize(readSize(parcel, header), expected);
    }

    private static void expectSize(int size, int expected) {
        if (size != expected) {
            throw new IllegalStateException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")");
        }
    }

    public static int readInt(Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return readInt(parcel, header) != 0;
    }

    public static byte readByte(Parcel parcel, int header) {
        return (byte) readInt(parcel, header);
    }

    public static long readLong(Parcel parcel, int header) {
        checkSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static float readFloat(Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readFloat();
    }

    public static Integer readIntegerObject(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        expectSize(size, 4);
        return parcel.readInt();
    }

    public static Float readFloatObject(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        expectSize(size, 4);
        return parcel.readFloat();
    }

    // Reads a variable-size payload: null when empty, else the value, then moves to the field's end.
    private static Object readPayload(Parcel parcel, int header, int kind, Parcelable.Creator creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Object value;
        switch (kind) {
            case 0:
                value = parcel.readString();
                break;
            case 1:
                value = parcel.createStringArrayList();
                break;
            case 2:
                value = parcel.readBundle(ParcelReader.class.getClassLoader());
                break;
            case 3:
                value = parcel.readStrongBinder();
                break;
            case 4:
                value = creator.createFromParcel(parcel);
                break;
            default:
                value = parcel.createTypedArrayList(creator);
                break;
        }
        parcel.setDataPosition(start + size);
        return value;
    }

    public static String createString(Parcel parcel, int header) {
        return (String) readPayload(parcel, header, 0, null);
    }

    public static ArrayList createStringList(Parcel parcel, int header) {
        return (ArrayList) readPayload(parcel, header, 1, null);
    }

    public static Bundle createBundle(Parcel parcel, int header) {
        return (Bundle) readPayload(parcel, header, 2, null);
    }

    public static IBinder readIBinder(Parcel parcel, int header) {
        return (IBinder) readPayload(parcel, header, 3, null);
    }

    public static Parcelable createParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        return (Parcelable) readPayload(parcel, header, 4, creator);
    }

    public static ArrayList createTypedList(Parcel parcel, int header, Parcelable.Creator creator) {
        return (ArrayList) readPayload(parcel, header, 5, creator);
    }
}
