/*
 * An immutable pairing of the context and helper that a sign-in needs, both fixed at construction.
 */
package unnamed;

import android.content.Context;

/** A sign-in session: the context and the helper it signs in with. */
public final class SignInSession {
    public final Context context;
    public final GoogleSignInHelper helper;

    public SignInSession(Context context, GoogleSignInHelper helper) {
        this.context = context;
        this.helper = helper;
    }
}
