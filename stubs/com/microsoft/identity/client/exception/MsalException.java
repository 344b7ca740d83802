// Stand-in for MSAL's MsalException (com.microsoft.identity.client:msal): a failed sign-in or token request.
package com.microsoft.identity.client.exception;

public class MsalException extends Exception {
    public final String errorCode;

    public MsalException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return this.errorCode;
    }
}
