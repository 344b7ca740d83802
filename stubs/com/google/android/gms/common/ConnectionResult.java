// Stand-in for Google Play services' ConnectionResult (play-services-basement): the outcome of connecting
// to a service (0 = success), with an optional resolution PendingIntent.
package com.google.android.gms.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.MultiTypeParcelCreator;
import unnamed.ParcelFieldWriter;

public class ConnectionResult implements Parcelable {
    public static final Parcelable.Creator<ConnectionResult> CREATOR = new MultiTypeParcelCreator(22);

    public final int b;
    public final int d;
    public final PendingIntent e;
    public final String f;
    public final Integer g;

    public ConnectionResult(int version, int statusCode, PendingIntent resolution, String message, Integer clientKey) {
        this.b = version;
        this.d = statusCode;
        this.e = resolution;
        this.f = message;
        this.g = clientKey;
    }

    public ConnectionResult(int statusCode, PendingIntent resolution, String message) {
        this(1, statusCode, resolution, message, null);
    }

    public final boolean c() {
        return this.d == 0;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelFieldWriter.begin(dest);
        ParcelFieldWriter.writeInt(dest, 1, this.b);
        ParcelFieldWriter.writeInt(dest, 2, this.d);
        ParcelFieldWriter.write(dest, 3, this.e, flags);
        ParcelFieldWriter.write(dest, 4, this.f, flags);
        ParcelFieldWriter.writeIntegerObject(dest, 5, this.g);
        ParcelFieldWriter.end(dest, start);
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + this.d + ", message=" + this.f + "}";
    }
}
