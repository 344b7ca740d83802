/*
 * Subclasses implement onReceive, and the executor given at construction is kept in a final field
 * for that handling.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/** Handles a broadcast on its executor (MultiEventReceiver kind 13). */
public abstract class ExecutorOwner {
    public final Executor executor;

    public ExecutorOwner(Executor executor) {
        this.executor = executor;
    }

    public abstract void onReceive(Context context);
}
