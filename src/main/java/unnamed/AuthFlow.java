/*
 * Serves as both MSAL callbacks for one sign-in attempt: onSuccess, onError, onCancel and a null
 * account each end with callback.finish. For a loaded account, the silent token is fetched on the
 * background executor and the outcome is posted to the main looper, so onSuccess and onError run
 * on the main thread there. onSuccess stores the username and builds the Graph client, and only
 * then reports the account loaded.
 */
package unnamed;

import android.app.Activity;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;

import com.microsoft.graph.models.extensions.IGraphServiceClient;
import com.microsoft.graph.requests.extensions.GraphServiceClient;
import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

/**
 * One OneDrive sign-in: the MSAL account check (resume) or the interactive sign-in ends here. On
 * success the account is stored and the provider gets a Graph client whose requests carry a token
 * acquired silently for the scopes (VariantHolder kind 14); errors met there are shown on the cells.
 */
public final class AuthFlow implements AuthenticationCallback, ISingleAccountPublicClientApplication.CurrentAccountCallback,
        GraphErrorSink {
    public final OneDriveBackupProvider provider;
    public final String[] scopes;
    public final SignInCallback callback;
    public final ContextWrapper context;

    public AuthFlow(OneDriveBackupProvider provider, String[] scopes, SignInCallback callback, ContextWrapper context) {
        this.provider = provider;
        this.scopes = scopes;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(IAuthenticationResult result) {
        this.provider.settings.write("oneDriveNEWLastAccount", result.getAccount().getUsername());
        // The authentication provider reaches this flow through AuthListenerHolder and the MSAL
        // client through GraphAuthState.
        IGraphServiceClient client = GraphServiceClient.builder().authenticationProvider(new VariantHolder(null, this.scopes,
                new AuthListenerHolder(this), new GraphAuthState(new GraphAuthState.Client(this.provider.msalClient)), 14)).buildClient();
        // The system property "standin.graph.serviceRoot" points the client at another Graph service root.
        client.setServiceRoot(System.getProperty("standin.graph.serviceRoot", client.getServiceRoot()));
        // Set before onAccountLoaded, which can then use the new client; a context that is not an
        // Activity is passed as null.
        this.provider.graphClient = client;
        this.provider.onAccountLoaded(this.context instanceof Activity ? (Activity) this.context : null);
        this.callback.finish();
    }

    @Override
    public void onError(MsalException exception) {
        // The message is shown on the provider's cells first, then the attempt ends.
        this.provider.notifyCellsChanged(exception.getMessage());
        this.callback.finish();
    }

    @Override
    public void onCancel() {
        this.callback.finish();
    }

    /** Resume: a known account gets its token silently, off the main thread; without one the stored account is dropped. */
    @Override
    public void onAccountLoaded(IAccount account) {
        ISingleAccountPublicClientApplication client = this.provider.msalClient;
        if (account == null) {
            this.provider.signOut();
            this.callback.finish();
            return;
        }
        // Created on the calling thread but bound to the main looper, so results come back on the
        // main thread wherever this runs.
        Handler main = new Handler(Looper.getMainLooper());
        ExecutorHolder.backgroundExecutor.execute(() -> {
            try {
                // acquireTokenSilent blocks, so it runs on the background executor; the authority
                // is the configuration's default one.
                IAuthenticationResult result = client.acquireTokenSilent(this.scopes,
                        client.getConfiguration().getDefaultAuthority().getAuthorityURL().toString());
                main.post(() -> onSuccess(result));
            } catch (MsalException e) {
                main.post(() -> onError(e));
            }
        });
    }

    @Override
    public void onAccountChanged(IAccount priorAccount, IAccount currentAccount) {
        // An account switch is handled like a fresh load: null signs out, and otherwise the new
        // account's token is fetched.
        onAccountLoaded(currentAccount);
    }

    @Override
    public void reportError(String message) {
        // Posted to the main looper, so notifyCellsChanged runs on the main thread whichever
        // thread reports.
        new Handler(Looper.getMainLooper()).post(() -> this.provider.notifyCellsChanged(message));
    }
}
