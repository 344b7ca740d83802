// Stand-in for an obfuscated Google Play services sign-in request (signin.internal.zai): the account info to sign in with.
package com.google.android.gms.signin.internal;

import com.google.android.gms.common.internal.zaw;

public final class zai {
    public final int version;
    public final zaw accountInfo;

    public zai(int version, zaw accountInfo) {
        this.version = version;
        this.accountInfo = accountInfo;
    }
}
