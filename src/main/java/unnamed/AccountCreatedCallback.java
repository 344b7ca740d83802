/*
 * Runs once the single-account MSAL client has been created, and stores that client on the
 * OneDriveBackupProvider. It then either starts an interactive sign-in or asks for the account
 * that is already signed in. Both paths report to the same AuthFlow, which also gets any error
 * from creating the client.
 */
package unnamed;

import android.app.Activity;
import android.content.ContextWrapper;

import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

/**
 * The MSAL client is ready: from an Activity the user signs in interactively, otherwise the stored
 * account is resumed. Either way the outcome goes to the flow.
 */
public final class AccountCreatedCallback implements IPublicClientApplication.ISingleAccountApplicationCreatedListener {
    /**
     * Gets the created client on that provider's msalClient field.
     */
    public final OneDriveBackupProvider provider;
    public final boolean interactive;
    /**
     * Must be an Activity when interactive is true, because onCreated casts it.
     */
    public final ContextWrapper context;
    public final String[] scopes;
    public final SignInCallback callback;
    public final ContextHolder holder;
    public final AuthFlow flow;

    public AccountCreatedCallback(OneDriveBackupProvider provider, boolean interactive, ContextWrapper context,
            String[] scopes, SignInCallback callback, ContextHolder holder, AuthFlow flow) {
        this.provider = provider;
        this.interactive = interactive;
        this.context = context;
        this.scopes = scopes;
        this.callback = callback;
        this.holder = holder;
        this.flow = flow;
    }

    @Override
    public void onCreated(ISingleAccountPublicClientApplication application) {
        // The client is stored before sign-in starts, so the provider already holds it when the
        // flow's callbacks run.
        this.provider.msalClient = application;
        if (this.interactive) {
            // The cast throws ClassCastException if context is not an Activity. The null login
            // hint leaves the account to the user.
            application.signIn((Activity) this.context, null, this.scopes, this.flow);
        } else {
            // Runs without any UI, and the flow is told the current account, if any.
            application.getCurrentAccountAsync(this.flow);
        }
    }

    @Override
    public void onError(MsalException exception) {
        // A failure to create the client goes to the same flow that handles sign-in results.
        this.flow.onError(exception);
    }
}
