/*
 * A Tasks continuation that runs the stored work and returns an already finished task holding the
 * work's value, or null for a Runnable.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

/**
 * The next step of SerialTaskExecutor's serial chain, run whatever became of the step before: kind 8
 * calls a Callable and gives its result, kind 9 runs a Runnable.
 */
public final class TaskWrapper implements Continuation {
    public final Object work;
    public final int kind;

    public TaskWrapper(Object work, int kind) {
        this.work = work;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) throws Exception {
        // Any kind other than 8 is treated as a Runnable, and work of the wrong type throws
        // ClassCastException; an exception from call() leaves then and so fails the continuation's
        // task.
        if (this.kind == 8) {
            return TaskHelpers.forResult(((Callable) this.work).call());
        }
        ((Runnable) this.work).run();
        return TaskHelpers.forResult(null);
    }
}
