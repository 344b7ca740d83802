// Stand-in for Google Identity's SignInPassword (play-services-auth): an id and password pair.
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.MultiTypeParcelCreator;
import unnamed.ParcelFieldWriter;

public final class SignInPassword implements Parcelable {
    public static final Parcelable.Creator<SignInPassword> CREATOR = new MultiTypeParcelCreator(20);

    public final String id;
    public final String password;

    public SignInPassword(String id, String password) {
        this.id = id;
        this.password = password;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelFieldWriter.begin(dest);
        ParcelFieldWriter.write(dest, 1, this.id, flags);
        ParcelFieldWriter.write(dest, 2, this.password, flags);
        ParcelFieldWriter.end(dest, start);
    }
}
