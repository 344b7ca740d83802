// Stand-in for Credential Manager's GetCredentialRequest (androidx.credentials): the credential options a
// sign-in asks for.
package androidx.credentials;

import java.util.List;

/**
 * No check that the list is non-empty here; the library's constructor throws on an empty list.
 */
public final class GetCredentialRequest {
    public final List credentialOptions;

    public GetCredentialRequest(List credentialOptions) {
        this.credentialOptions = credentialOptions;
    }
}
