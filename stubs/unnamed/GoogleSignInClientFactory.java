// Stand-in for Google Sign-In's GoogleSignIn.getClient (play-services-auth).
package unnamed;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class GoogleSignInClientFactory {
    public static AccountSignInClient createClient(Context context, GoogleSignInOptions options) {
        return new AccountSignInClient(context, options);
    }
}
