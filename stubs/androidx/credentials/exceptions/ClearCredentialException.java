// Stand-in for androidx.credentials' ClearCredentialException: a credential state that could not be cleared (type, message).
package androidx.credentials.exceptions;

/**
 * Not abstract in this stub, unlike the library's class.
 */
public class ClearCredentialException extends Exception {
    public final String type;

    public ClearCredentialException(String type, CharSequence errorMessage) {
        super(errorMessage == null ? null : errorMessage.toString());
        this.type = type;
    }
}
