/*
 * Groups what a credential flow needs into one immutable value set at construction. The source and
 * file are untyped, so their users cast them, and the CoroutineContext is carried for whoever
 * launches the flow's work.
 */
package unnamed;

import android.content.Context;

import kotlin.coroutines.CoroutineContext;

/** What a credential flow is made of: the app context, its source, file, configuration and coroutine context. */
public final class CredentialFlow {
    public final Context context;
    public final Object source;
    public final Object file;
    public final ClientConfig config;
    public final CoroutineContext coroutineContext;

    public CredentialFlow(Context context, Object source, Object file, ClientConfig config, CoroutineContext coroutineContext) {
        this.context = context;
        this.source = source;
        this.file = file;
        this.config = config;
        this.coroutineContext = coroutineContext;
    }
}
