// Stand-in for a Firebase component made by the common registrar (firebase-common): its context, app
// options, publisher provider, optional component and executor.
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ConfigurationStore {
    public final Context context;
    public final Object options;
    public final Object publisherProvider;
    public final Object optional;
    public final Executor executor;

    public ConfigurationStore(Context context, Object options, Object publisherProvider, Object optional, Executor executor) {
        this.context = context;
        this.options = options;
        this.publisherProvider = publisherProvider;
        this.optional = optional;
        this.executor = executor;
    }
}
