// Stand-in for an obfuscated Google Play services parcelable (common.internal.zab): a five-field record sent to the sign-in service.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zab implements Parcelable {
    public static final Parcelable.Creator<zab> CREATOR = new Parcelable.Creator<zab>() {
        public zab createFromParcel(Parcel in) {
            return new zab(in.readInt(),
                    in.readInt(),
                    in.readLong(),
                    in.readString(),
                    in.readInt() != 0);
        }

        public zab[] newArray(int size) {
            return new zab[size];
        }
    };

    public final int first;
    public final int second;
    public final long time;
    public final String text;
    public final boolean flag;

    public zab(int first, int second, long time, String text, boolean flag) {
        this.first = first;
        this.second = second;
        this.time = time;
        this.text = text;
        this.flag = flag;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.first);
        dest.writeInt(this.second);
        dest.writeLong(this.time);
        dest.writeString(this.text);
        dest.writeInt(this.flag ? 1 : 0);
    }
}
