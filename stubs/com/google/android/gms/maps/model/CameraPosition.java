// Stand-in for Google Maps' CameraPosition (play-services-maps): target, zoom (d), tilt and bearing.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.MultiTypeParcelCreator;
import unnamed.ParcelFieldWriter;

public final class CameraPosition implements Parcelable {
    public static final Parcelable.Creator<CameraPosition> CREATOR = new MultiTypeParcelCreator(23);

    public final LatLng target;
    public final float d;
    public final float tilt;
    public final float bearing;

    /**
     * Keeps the values as given; the library rejects a null target or a tilt outside 0 to 90.
     */
    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.d = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelFieldWriter.begin(dest);
        ParcelFieldWriter.write(dest, 2, this.target, flags);
        ParcelFieldWriter.writeFloat(dest, 3, this.d);
        ParcelFieldWriter.writeFloat(dest, 4, this.tilt);
        ParcelFieldWriter.writeFloat(dest, 5, this.bearing);
        ParcelFieldWriter.end(dest, start);
    }
}
