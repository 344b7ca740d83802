// Stand-in for FIDO2's PublicKeyCredential (play-services-fido): a passkey credential's id, type and raw id.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

public final class PublicKeyCredential implements Parcelable {
    public static final Parcelable.Creator<PublicKeyCredential> CREATOR = new Parcelable.Creator<PublicKeyCredential>() {
        public PublicKeyCredential createFromParcel(Parcel in) {
            return new PublicKeyCredential(in.readString(),
                    in.readString(),
                    in.createByteArray());
        }

        public PublicKeyCredential[] newArray(int size) {
            return new PublicKeyCredential[size];
        }
    };

    public final String id;
    public final String type;
    public final byte[] rawId;

    public PublicKeyCredential(String id, String type, byte[] rawId) {
        this.id = id;
        this.type = type;
        this.rawId = rawId;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes only id, type and rawId, bare; the library's SafeParcelable form also carries the
     * authenticator response.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.type);
        dest.writeByteArray(this.rawId);
    }
}
