// Stand-in for Google Sign-In's silent sign-in call (play-services-auth). No Google server is asked: the
// account named by the system property "standin.google.account" signs in again when it is the one
// asked for (or none was named); otherwise sign-in is required (status 4).
package unnamed;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class SilentSignInCall extends BasePendingResult {
    public final Context context;
    public final GoogleSignInOptions options;

    public SilentSignInCall(SignInApiClient client, Context context, GoogleSignInOptions options) {
        super(client);
        this.context = context;
        this.options = options;
    }

    public void run() {
        String name = System.getProperty(SignInHubActivity.ACCOUNT_PROPERTY);
        if (name == null || name.isEmpty() || (this.options.e != null && !this.options.e.name.equals(name))) {
            C(new SignInResult(null, new Status(4, null, null, null)));
            return;
        }
        GoogleSignInAccount account = SignInHubActivity.issueAccount(name, this.options);
        SignInStorage.getInstance(this.context).save(account, this.options);
        C(new SignInResult(account, Status.i));
    }
}
