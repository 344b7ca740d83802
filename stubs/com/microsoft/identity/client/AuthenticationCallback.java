// Stand-in for MSAL's AuthenticationCallback: the end of an interactive sign-in.
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

public interface AuthenticationCallback {
    void onSuccess(IAuthenticationResult result);

    void onError(MsalException exception);

    void onCancel();
}
