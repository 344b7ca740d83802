// Stand-in for MSAL's ISingleAccountPublicClientApplication (com.microsoft.identity.client:msal): a
// client that holds at most one signed-in account.
package com.microsoft.identity.client;

import android.app.Activity;

import com.microsoft.identity.client.exception.MsalException;

public interface ISingleAccountPublicClientApplication extends IPublicClientApplication {
    interface SignOutCallback {
        void onSignOut();

        void onError(MsalException exception);
    }

    interface CurrentAccountCallback {
        void onAccountLoaded(IAccount activeAccount);

        void onAccountChanged(IAccount priorAccount, IAccount currentAccount);

        void onError(MsalException exception);
    }

    void signIn(Activity activity, String loginHint, String[] scopes, AuthenticationCallback callback);

    void signOut(SignOutCallback callback);

    void getCurrentAccountAsync(CurrentAccountCallback callback);

    IAuthenticationResult acquireTokenSilent(String[] scopes, String authority) throws MsalException;

    PublicClientApplicationConfiguration getConfiguration();
}
