/*
 * Tasks run on the given executor one after another, each starting after the previous one ends;
 * kind is kept for the caller and changes nothing here.
 */
package unnamed;

import androidx.work.impl.utils.SerialExecutor;

import java.util.concurrent.Executor;

/** Runs work on the given executor one task at a time, in order (WorkManager's serial executor). */
public final class OrderedExecutor extends SerialExecutor {
    public final int kind;

    public OrderedExecutor(Executor executor, int kind) {
        super(executor);
        this.kind = kind;
    }
}
