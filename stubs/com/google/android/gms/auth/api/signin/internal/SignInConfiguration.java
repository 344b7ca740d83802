// Stand-in for Google Sign-In's SignInConfiguration (play-services-auth): the consumer package and the options of a sign-in activity.
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInConfiguration implements Parcelable {
    public static final Parcelable.Creator<SignInConfiguration> CREATOR = new Parcelable.Creator<SignInConfiguration>() {
        public SignInConfiguration createFromParcel(Parcel in) {
            return new SignInConfiguration(in.readString(),
                    in.readParcelable(getClass().getClassLoader()));
        }

        public SignInConfiguration[] newArray(int size) {
            return new SignInConfiguration[size];
        }
    };

    public final String consumerPkgName;
    public final GoogleSignInOptions options;

    public SignInConfiguration(String consumerPkgName, GoogleSignInOptions options) {
        this.consumerPkgName = consumerPkgName;
        this.options = options;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.consumerPkgName);
        dest.writeParcelable(this.options, flags);
    }
}
