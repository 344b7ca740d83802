// Stand-in for Google Identity's GetSignInIntentRequest (play-services-auth): what a Google sign-in intent asks for.
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

import unnamed.MultiTypeParcelCreator;
import unnamed.ParcelFieldWriter;

public final class GetSignInIntentRequest implements Parcelable {
    public static final Parcelable.Creator<GetSignInIntentRequest> CREATOR = new MultiTypeParcelCreator(15);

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
        int start = ParcelFieldWriter.begin(dest);
        ParcelFieldWriter.write(dest, 1, this.serverClientId, flags);
        ParcelFieldWriter.write(dest, 2, this.hostedDomain, flags);
        ParcelFieldWriter.write(dest, 3, this.sessionId, flags);
        ParcelFieldWriter.write(dest, 4, this.nonce, flags);
        ParcelFieldWriter.writeBoolean(dest, 5, this.requestVerifiedPhoneNumber);
        ParcelFieldWriter.writeInt(dest, 6, this.theme);
        ParcelFieldWriter.write(dest, 7, this.entries, flags);
        ParcelFieldWriter.end(dest, start);
    }
}
