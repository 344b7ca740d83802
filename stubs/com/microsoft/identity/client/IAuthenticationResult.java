// Stand-in for MSAL's IAuthenticationResult: an access token and the account it was issued to.
package com.microsoft.identity.client;

public interface IAuthenticationResult {
    String getAccessToken();

    String getAuthorizationHeader();

    IAccount getAccount();

    String[] getScope();
}
