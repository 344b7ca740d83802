// Stand-in for Google Identity's SignInPassword (play-services-auth): an id and password pair.
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignInPassword implements Parcelable {
    public static final Parcelable.Creator<SignInPassword> CREATOR = new Parcelable.Creator<SignInPassword>() {
        public SignInPassword createFromParcel(Parcel in) {
            return new SignInPassword(in.readString(),
                    in.readString());
        }

        public SignInPassword[] newArray(int size) {
            return new SignInPassword[size];
        }
    };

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
        dest.writeString(this.id);
        dest.writeString(this.password);
    }
}
