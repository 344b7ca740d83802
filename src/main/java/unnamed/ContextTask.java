/*
 * A Callable for running off the calling thread. call passes the stored context to the provider's
 * getAppChecksum and returns its result, and any unchecked exception from that method reaches the
 * Future of the executor.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

/**
 * The app-checksum signal's background work (kind 0): the app checksum for the context.
 */
public final class ContextTask implements Callable {
    public final AppChecksumProvider provider;
    public final int kind;
    public final Context context;

    public ContextTask(AppChecksumProvider provider, int kind, Context context) {
        this.provider = provider;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Object call() {
        return this.provider.getAppChecksum(this.context);
    }
}
