/*
 * The Java form of a suspend call: it returns the credential directly, or returns
 * COROUTINE_SUSPENDED and later resumes the continuation with it.
 */
package unnamed;

import android.content.Context;

import androidx.credentials.GetCredentialRequest;

import kotlin.coroutines.Continuation;

/** Gets a credential for a request (Credential Manager's getCredential, a suspend call). */
public interface CredentialSource {
    Object getCredential(Context context, GetCredentialRequest request, Continuation continuation);
}
