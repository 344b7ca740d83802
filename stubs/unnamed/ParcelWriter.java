// Stand-in for Google Play services' AIDL parcel helper (as the maps pieces name it); the same layout
// as ParcelHelper.
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelWriter {
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        ParcelHelper.writeParcelable(parcel, value);
    }

    public static void write(Parcel parcel, Parcelable value) {
        ParcelHelper.writeParcelable(parcel, value);
    }

    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        return ParcelHelper.readTypedObject(parcel, creator);
    }

    public static void writeBinder(Parcel parcel, IInterface value) {
        ParcelHelper.writeInterface(parcel, value);
    }

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        ParcelHelper.writeInterface(parcel, value);
    }
}
