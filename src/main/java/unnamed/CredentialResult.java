/*
 * Immutable wrapper holding one untyped credential, set at construction.
 */
package unnamed;

/** The answer of a get-credential request (androidx.credentials' GetCredentialResponse): the credential. */
public final class CredentialResult {
    public final Object credential;

    public CredentialResult(Object credential) {
        this.credential = credential;
    }
}
