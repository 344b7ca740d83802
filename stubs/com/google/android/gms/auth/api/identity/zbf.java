// Stand-in for an obfuscated Google Identity parcelable (identity.zbf): a text with a flag.
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.MultiTypeParcelCreator;
import unnamed.ParcelFieldWriter;

public final class zbf implements Parcelable {
    public static final Parcelable.Creator<zbf> CREATOR = new MultiTypeParcelCreator(14);

    public final String text;
    public final boolean flag;

    public zbf(String text, boolean flag) {
        this.text = text;
        this.flag = flag;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelFieldWriter.begin(dest);
        ParcelFieldWriter.write(dest, 1, this.text, flags);
        ParcelFieldWriter.writeBoolean(dest, 2, this.flag);
        ParcelFieldWriter.end(dest, start);
    }
}
