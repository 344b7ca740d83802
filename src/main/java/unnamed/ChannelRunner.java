/*
 * Pairs a Context with the TaskExecutor that a channel step runs its tasks on. Both are fixed at
 * construction.
 */
package unnamed;

import android.content.Context;

/**
 * A Google Mobile Ads channel step: the app's context and the task executor it runs its tasks on.
 */
public final class ChannelRunner {
    public final Context context;
    public final TaskExecutor executor;

    public ChannelRunner(Context context, TaskExecutor executor) {
        this.context = context;
        this.executor = executor;
    }
}
