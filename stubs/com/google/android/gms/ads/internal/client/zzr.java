// Stand-in for an obfuscated Google Mobile Ads parcelable (ads.internal.client.zzr): an ad size in dp.
package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzr implements Parcelable {
    public static final Parcelable.Creator<zzr> CREATOR = new Parcelable.Creator<zzr>() {
        public zzr createFromParcel(Parcel in) {
            return new zzr(in.readInt(),
                    in.readInt());
        }

        public zzr[] newArray(int size) {
            return new zzr[size];
        }
    };

    public final int width;
    public final int height;

    public zzr(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }
}
