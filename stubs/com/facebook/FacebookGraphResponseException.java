// Stand-in for Facebook SDK's FacebookGraphResponseException (facebook-core): a Graph API response
// that carries an error.
package com.facebook;

public class FacebookGraphResponseException extends FacebookException {
    public final Object graphResponse;

    public FacebookGraphResponseException(Object graphResponse, String message) {
        super(message);
        this.graphResponse = graphResponse;
    }
}
