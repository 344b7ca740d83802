/*
 * Implements the MSAL sign-out callback. A successful sign-out needs no further action, and an
 * error is written as a warning, with its exception, under the class's log tag.
 */
package unnamed;

import android.util.Log;

import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

/**
 * The end of a OneDrive sign-out. The provider has already dropped the account, so only a failure
 * is logged.
 */
public final class SignOutCallback implements ISingleAccountPublicClientApplication.SignOutCallback {
    @Override
    public void onSignOut() {
    }

    @Override
    public void onError(MsalException exception) {
        Log.w("OneDriveBackup", "signOut", exception);
    }
}
