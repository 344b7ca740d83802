// Stand-in for Google Sign-In's connected client of the sign-in service (play-services-auth): the options
// it signs in with and the service proxy it calls.
package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class GoogleSignInServiceClient implements ClientBroker {
    public final GoogleSignInOptions signInOptions;
    public final SignInServiceProxy service;

    public GoogleSignInServiceClient(GoogleSignInOptions signInOptions, SignInServiceProxy service) {
        this.signInOptions = signInOptions;
        this.service = service;
    }

    public SignInServiceProxy getService() {
        return this.service;
    }
}
