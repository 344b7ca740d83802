// Stand-in for Google Maps' LatLngBounds (play-services-maps): a south-west and a north-east corner
// (the box may cross the 180th meridian).
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.LatLngBoundsBuilder;

public final class LatLngBounds implements Parcelable {
    public static final Parcelable.Creator<LatLngBounds> CREATOR = new Parcelable.Creator<LatLngBounds>() {
        public LatLngBounds createFromParcel(Parcel in) {
            return new LatLngBounds(LatLng.CREATOR.createFromParcel(in), LatLng.CREATOR.createFromParcel(in));
        }

        public LatLngBounds[] newArray(int size) {
            return new LatLngBounds[size];
        }
    };

    public final LatLng d;
    public final LatLng b;

    /**
     * No check here; the library throws IllegalArgumentException when the southern latitude
     * exceeds the northern one.
     */
    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.d = southwest;
        this.b = northeast;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static boolean spans(double west, double east, double lng) {
        return west <= east ? west <= lng && lng <= east : west <= lng || lng <= east;
    }

    public boolean contains(LatLng point) {
        return this.d.latitude <= point.latitude && point.latitude <= this.b.latitude
                && spans(this.d.longitude, this.b.longitude, point.longitude);
    }

    public LatLng getCenter() {
        double west = this.d.longitude;
        double east = this.b.longitude;
        if (west > east) {
            east += 360.0d;
        }
        return new LatLng((this.d.latitude + this.b.latitude) / 2.0d, (west + east) / 2.0d);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Two bare LatLngs, not the library's SafeParcelable block.
     */
    public void writeToParcel(Parcel dest, int flags) {
        this.d.writeToParcel(dest, flags);
        this.b.writeToParcel(dest, flags);
    }

    public static final class Builder extends LatLngBoundsBuilder {
        @Override
        public Builder include(LatLng point) {
            super.include(point);
            return this;
        }
    }
}
