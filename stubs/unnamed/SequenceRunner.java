// Stand-in for a Google Mobile Ads sequence step (of a kind): the ads configuration, the main-thread
// executor and the app's context it runs with.
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class SequenceRunner {
    public final int kind;
    public final AdConfig config;
    public final Executor executor;
    public final Context context;

    public SequenceRunner(int kind, AdConfig config, Executor executor, Context context) {
        this.kind = kind;
        this.config = config;
        this.executor = executor;
        this.context = context;
    }
}
