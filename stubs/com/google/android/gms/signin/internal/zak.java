// Stand-in for an obfuscated Google Play services sign-in response (signin.internal.zak): a ConnectionResult and the binder result.
package com.google.android.gms.signin.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zay;

public final class zak {
    public final int version;
    public final ConnectionResult connectionResult;
    public final zay binderResult;

    public zak(int version, ConnectionResult connectionResult, zay binderResult) {
        this.version = version;
        this.connectionResult = connectionResult;
        this.binderResult = binderResult;
    }
}
