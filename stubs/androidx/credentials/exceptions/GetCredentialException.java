// Stand-in for androidx.credentials' GetCredentialException: a credential request that failed (type, message).
package androidx.credentials.exceptions;

/**
 * Not abstract in this stub, unlike the library's class.
 */
public class GetCredentialException extends Exception {
    public final String type;

    public GetCredentialException(String type, CharSequence errorMessage) {
        super(errorMessage == null ? null : errorMessage.toString());
        this.type = type;
    }
}
