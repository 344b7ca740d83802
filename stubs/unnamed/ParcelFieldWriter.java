// Stand-in for Google Play services' SafeParcel writer (play-services-basement): writes the layout that
// ParcelReader reads. A null value writes no field, so the reader keeps its default.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelFieldWriter {
    public static int begin(Parcel parcel) {
        return beginField(parcel, ParcelReader.OBJECT_HEADER);
    }

    // Writes the size of the object or field that starts at start (after its size int).
    public static void end(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    private static int beginField(Parcel parcel, int id) {
        parcel.writeInt(0xffff0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt(4 << 16 | id);
        parcel.writeInt(value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeInt(parcel, id, value ? 1 : 0);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        parcel.writeInt(8 << 16 | id);
        parcel.writeLong(value);
    }

    public static void writeFloat(Parcel parcel, int id, float value) {
        parcel.writeInt(4 << 16 | id);
        parcel.writeFloat(value);
    }

    public static void writeIntegerObject(Parcel parcel, int id, Integer value) {
        if (value != null) {
            writeInt(parcel, id, value);
        }
    }

    // A String, IBinder, Parcelable (a Bundle too) or a List of parcelables, sized after writing.
    public static void write(Parcel parcel, int id, Object value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginField(parcel, id);
        if (value instanceof String) {
            parcel.writeString((String) value);
        } else if (value instanceof IBinder) {
            parcel.writeStrongBinder((IBinder) value);
        } else if (value instanceof Parcelable) {
            ((Parcelable) value).writeToParcel(parcel, flags);
        } else {
            parcel.writeTypedList((List) value);
        }
        end(parcel, start);
    }
}
