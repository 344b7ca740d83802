/*
 * The answer is not returned but reported to the callback; the executor and CancellationSignal are
 * handed to the implementer along with the request.
 */
package unnamed;

import android.content.Context;
import android.os.CancellationSignal;

import androidx.credentials.GetCredentialRequest;

import java.util.concurrent.Executor;

/** A credential provider of Credential Manager (androidx.credentials' CredentialProvider). */
public interface CredentialProvider {
    void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
            Executor executor, CredentialCallback callback);
}
