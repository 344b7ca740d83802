// Stand-in for Facebook SDK's FacebookRequestError (facebook-core): a Graph API error (code and
// message; a() gives the message).
package com.facebook;

public final class FacebookRequestError {
    public final int errorCode;
    public final String errorMessage;

    public FacebookRequestError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public final String a() {
        return this.errorMessage;
    }
}
