// Stand-in for an obfuscated Google Mobile Ads parcelable (internal.ads.zzcct): a request error.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzcct implements Parcelable {
    public static final Parcelable.Creator<zzcct> CREATOR = new Parcelable.Creator<zzcct>() {
        public zzcct createFromParcel(Parcel in) {
            return new zzcct(in.readInt(),
                    in.readString());
        }

        public zzcct[] newArray(int size) {
            return new zzcct[size];
        }
    };

    public final int code;
    public final String message;

    public zzcct(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.message);
    }
}
