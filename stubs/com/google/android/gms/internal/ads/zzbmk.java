// Stand-in for an obfuscated Google Mobile Ads parcelable (internal.ads.zzbmk): native ad options.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzbmk implements Parcelable {
    public static final Parcelable.Creator<zzbmk> CREATOR = new Parcelable.Creator<zzbmk>() {
        public zzbmk createFromParcel(Parcel in) {
            return new zzbmk(in.readInt(),
                    in.readInt() != 0,
                    in.readInt());
        }

        public zzbmk[] newArray(int size) {
            return new zzbmk[size];
        }
    };

    public final int version;
    public final boolean returnUrlsForImageAssets;
    public final int imageOrientation;

    public zzbmk(int version, boolean returnUrlsForImageAssets, int imageOrientation) {
        this.version = version;
        this.returnUrlsForImageAssets = returnUrlsForImageAssets;
        this.imageOrientation = imageOrientation;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.version);
        dest.writeInt(this.returnUrlsForImageAssets ? 1 : 0);
        dest.writeInt(this.imageOrientation);
    }
}
