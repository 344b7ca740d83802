// Stand-in for an obfuscated Google Play services sign-in result (signin.internal.zaa): a connection code and an Intent.
package com.google.android.gms.signin.internal;

import android.content.Intent;

public final class zaa {
    public final int version;
    public final int connectionResultCode;
    public final Intent rawAuthResolutionIntent;

    public zaa(int version, int connectionResultCode, Intent rawAuthResolutionIntent) {
        this.version = version;
        this.connectionResultCode = connectionResultCode;
        this.rawAuthResolutionIntent = rawAuthResolutionIntent;
    }
}
