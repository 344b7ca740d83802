// Stand-in for Google Sign-In's GoogleSignInClient (play-services-auth): the client of one set of sign-in
// options. Play services count as present (implementation mode 4: the regular sign-in activity).
package unnamed;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class AccountSignInClient {
    public static final ResultConverter resultConverter = result -> ((SignInResult) result).account;

    public final Context context;
    public final GoogleSignInOptions apiOptions;
    public final SignInApiClient apiClient = new SignInApiClient();

    public AccountSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.apiOptions = options;
    }

    public int getImplementationMode() {
        return 4;
    }

    public void signOut() {
        SignInStorage.getInstance(this.context).clear();
    }

    public void revokeAccess() {
        // Only clears local storage; GoogleSignInClient.revokeAccess also revokes access with
        // Google and returns a Task.
        SignInStorage.getInstance(this.context).clear();
    }
}
