/*
 * Suspends a coroutine until a credential provider answers a get-credential request, and builds a
 * credential flow on demand through get(). getCredential wraps the caller's continuation in a
 * cancellable callback and ties coroutine cancellation to a CancellationSignal. It then looks up a
 * provider and either reports a configuration error or passes the request on with a direct
 * executor. Either way it returns what the continuation's getResult gives back.
 */
package unnamed;

import android.content.Context;
import android.os.CancellationSignal;

import androidx.credentials.GetCredentialRequest;
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException;

import java.util.concurrent.Executor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

public final class CredentialRequester implements CredentialSource, ValueProvider {
    public final Context context;

    public CredentialRequester(Context context) {
        this.context = context;
    }

    /**
     * The context parameter is used here, not the field of the same name, both for the provider
     * lookup and for the request itself.
     */
    public final Object getCredential(Context context, GetCredentialRequest backupItem, Continuation baseContinuation) {
        ContinuationCallback cont = new ContinuationCallback(1, ContinuationUtils.intercepted(baseContinuation));
        cont.initCancellability();

        CancellationSignal cancellationSignal = new CancellationSignal();
        // Cancelling the coroutine cancels the signal that is handed to the provider, so an
        // abandoned request can stop on the provider side too.
        cont.invokeOnCancellation(new CancelHandler(cancellationSignal, 1));
        ContextHolder cancellationHandler = new ContextHolder(cont, 7);
        Executor callback = new DirectExecutor(1);

        // getClass() acts as a null check: a null context throws NullPointerException before any
        // provider lookup.
        context.getClass();

        ProviderRegistry providerRegistry = new ProviderRegistry(context);
        CredentialProvider provider = ProviderRegistry.find(providerRegistry);
        // With no provider, the configuration error goes through the same handler that a provider
        // would answer on, so the caller gets it the same way as a provider failure.
        if (provider == null) {
            cancellationHandler.onError(new GetCredentialProviderConfigurationException(
                    "getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added",
                    "androidx.credentials.TYPE_GET_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION"
            ));
        } else {
            provider.onGetCredential(context, backupItem, cancellationSignal, callback, cancellationHandler);
        }

        Object result = cont.getResult();
        return result;
    }

    @Override
    public final Object get() {
        Object init = ClientInit.value;
        EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        Context appContext = this.context;
        Object file = NamedFileHolder.instance;
        ClientConfig config = ClientConfig.defaultInstance;
        // Each call builds a new flow from the stored context, an empty coroutine context, the
        // shared NamedFileHolder.instance and the default ClientConfig, with null as the second
        // argument.
        CredentialFlow flow = new CredentialFlow(appContext, null, file, config, emptyContext);
        return new FlowWrapper(flow);
    }
}
