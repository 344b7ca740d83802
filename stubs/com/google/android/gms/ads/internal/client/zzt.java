// Stand-in for an obfuscated Google Mobile Ads parcelable (ads.internal.client.zzt): the value of a paid ad event.
package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzt implements Parcelable {
    public static final Parcelable.Creator<zzt> CREATOR = new Parcelable.Creator<zzt>() {
        public zzt createFromParcel(Parcel in) {
            return new zzt(in.readInt(),
                    in.readString(),
                    in.readLong());
        }

        public zzt[] newArray(int size) {
            return new zzt[size];
        }
    };

    public final int precisionType;
    public final String currencyCode;
    public final long valueMicros;

    public zzt(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.precisionType);
        dest.writeString(this.currencyCode);
        dest.writeLong(this.valueMicros);
    }
}
