// Stand-in for MSAL's MsalUiRequiredException: a silent token request that needs an interactive sign-in.
package com.microsoft.identity.client.exception;

public class MsalUiRequiredException extends MsalException {
    public MsalUiRequiredException(String errorCode, String message) {
        super(errorCode, message);
    }
}
