// Stand-in for Google Play services' AIDL parcel helper (as the sign-in pieces name it); the same
// layout as ParcelHelper.
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCodec {
    public static final int INIT_MARKER = 0;

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        ParcelHelper.writeParcelable(parcel, value);
    }

    public static Object readTyped(Parcel parcel, Parcelable.Creator creator) {
        return ParcelHelper.readTypedObject(parcel, creator);
    }

    public static void writeInterface(Parcel parcel, IInterface value) {
        ParcelHelper.writeInterface(parcel, value);
    }

    public static void checkFullyRead(Parcel parcel) {
        ParcelHelper.enforceNoDataAvail(parcel);
    }
}
