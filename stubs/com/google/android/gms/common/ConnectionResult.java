// Stand-in for Google Play services' ConnectionResult (play-services-basement): the outcome of connecting
// to a service (0 = success), with an optional resolution PendingIntent.
package com.google.android.gms.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public class ConnectionResult implements Parcelable {
    public static final Parcelable.Creator<ConnectionResult> CREATOR = new Parcelable.Creator<ConnectionResult>() {
        public ConnectionResult createFromParcel(Parcel in) {
            int version = in.readInt();
            int code = in.readInt();
            PendingIntent intent = in.readParcelable(PendingIntent.class.getClassLoader());
            String message = in.readString();
            Integer key = (Integer) in.readValue(Integer.class.getClassLoader());
            return new ConnectionResult(version, code, intent, message, key);
        }

        public ConnectionResult[] newArray(int size) {
            return new ConnectionResult[size];
        }
    };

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
        dest.writeInt(this.b);
        dest.writeInt(this.d);
        dest.writeParcelable(this.e, flags);
        dest.writeString(this.f);
        dest.writeValue(this.g);
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + this.d + ", message=" + this.f + "}";
    }
}
