// Stand-in for Google Play services' Status (play-services-basement): a result code (0 = success) with a
// message, an optional resolution and the ConnectionResult behind it.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

public class Status implements Parcelable, Result {
    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        public Status createFromParcel(Parcel in) {
            int code = in.readInt();
            String message = in.readString();
            PendingIntent intent = in.readParcelable(PendingIntent.class.getClassLoader());
            ConnectionResult result = in.readParcelable(ConnectionResult.class.getClassLoader());
            return new Status(code, message, intent, result);
        }

        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    public static final Status i = new Status(0, null, null, null);
    public static final Status n = new Status(8, null, null, null);

    public final int statusCode;
    public final String statusMessage;
    public final PendingIntent resolution;
    public final ConnectionResult connectionResult;

    public Status(int statusCode, String statusMessage, PendingIntent resolution, ConnectionResult connectionResult) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.resolution = resolution;
        this.connectionResult = connectionResult;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public final boolean c() {
        return this.statusCode <= 0;
    }

    public Status getStatus() {
        return this;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.statusCode);
        dest.writeString(this.statusMessage);
        dest.writeParcelable(this.resolution, flags);
        dest.writeParcelable(this.connectionResult, flags);
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + this.statusCode + ", message=" + this.statusMessage + "}";
    }
}
