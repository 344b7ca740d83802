// Stand-in for an obfuscated Google Play services sign-in result (signin.internal.zag): granted scopes and a token.
package com.google.android.gms.signin.internal;

import java.util.List;

public final class zag {
    public final String token;
    public final List grantedScopes;

    public zag(String token, List grantedScopes) {
        this.token = token;
        this.grantedScopes = grantedScopes;
    }
}
