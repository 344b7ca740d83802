// Stand-in for Google Sign-In's Storage (play-services-auth): the last signed-in account and the options
// it was asked with, kept for the life of the process.
package unnamed;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInStorage {
    private static final SignInStorage instance = new SignInStorage();

    public Object savedOptions;
    private GoogleSignInAccount savedAccount;

    /**
     * Context ignored; state stays in memory, unlike Google Sign-In's Storage, which writes shared
     * preferences.
     */
    public static SignInStorage getInstance(Context context) {
        return instance;
    }

    public synchronized GoogleSignInAccount getSavedAccount() {
        return this.savedAccount;
    }

    public synchronized void save(GoogleSignInAccount account, GoogleSignInOptions options) {
        this.savedAccount = account;
        this.savedOptions = options;
    }

    public synchronized void clear() {
        this.savedAccount = null;
        this.savedOptions = null;
    }
}
