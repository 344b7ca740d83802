// Stand-in for an obfuscated Google Play services parcelable (common.internal.zab): a five-field record sent to the sign-in service.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.MultiTypeParcelCreator;
import unnamed.ParcelFieldWriter;

public final class zab implements Parcelable {
    public static final Parcelable.Creator<zab> CREATOR = new MultiTypeParcelCreator(4);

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
        int start = ParcelFieldWriter.begin(dest);
        ParcelFieldWriter.writeInt(dest, 1, this.first);
        ParcelFieldWriter.write(dest, 2, this.text, flags);
        ParcelFieldWriter.writeLong(dest, 3, this.time);
        ParcelFieldWriter.writeInt(dest, 4, this.second);
        ParcelFieldWriter.writeBoolean(dest, 5, this.flag);
        ParcelFieldWriter.end(dest, start);
    }
}
