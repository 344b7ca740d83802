// Stand-in for Google Identity's GetSignInIntentRequest (play-services-auth): what a Google sign-in intent asks for.
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

public final class GetSignInIntentRequest implements Parcelable {
    public static final Parcelable.Creator<GetSignInIntentRequest> CREATOR = new Parcelable.Creator<GetSignInIntentRequest>() {
        public GetSignInIntentRequest createFromParcel(Parcel in) {
            return new GetSignInIntentRequest(in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt() != 0,
                    in.readInt(),
                    in.createTypedArrayList(zbf.CREATOR));
        }

        public GetSignInIntentRequest[] newArray(int size) {
            return new GetSignInIntentRequest[size];
        }
    };

    public final String serverClientId;
    public final String hostedDomain;
    public final String sessionId;
    public final String nonce;
    public final boolean requestVerifiedPhoneNumber;
    public final int theme;
    public final ArrayList<zbf> entries;

    public GetSignInIntentRequest(String serverClientId, String hostedDomain, String sessionId, String nonce, boolean requestVerifiedPhoneNumber, int theme, ArrayList<zbf> entries) {
        this.serverClientId = serverClientId;
        this.hostedDomain = hostedDomain;
        this.sessionId = sessionId;
        this.nonce = nonce;
        this.requestVerifiedPhoneNumber = requestVerifiedPhoneNumber;
        this.theme = theme;
        this.entries = entries;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.serverClientId);
        dest.writeString(this.hostedDomain);
        dest.writeString(this.sessionId);
        dest.writeString(this.nonce);
        dest.writeInt(this.requestVerifiedPhoneNumber ? 1 : 0);
        dest.writeInt(this.theme);
        dest.writeTypedList(this.entries);
    }
}
