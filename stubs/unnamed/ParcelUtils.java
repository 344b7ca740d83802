// Stand-in for Google Play services' AIDL parcel helper (as the remote calls name it); the same layout
// as ParcelHelper. Reading VERSION loads the class.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {
    public static final int VERSION = 0;

    public static void writeMetadata(Parcel parcel, Parcelable metadata) {
        ParcelHelper.writeParcelable(parcel, metadata);
    }

    public static void write(Parcel parcel, Parcelable value) {
        ParcelHelper.writeParcelable(parcel, value);
    }
}
