/*
 * Wraps a plain value in an already finished task, and merges several tasks into one that
 * completes after all of them. In whenAll, every task's completion listener shares one countdown,
 * and only the listener that brings it to zero decides the merged outcome.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.atomic.AtomicInteger;

/** Building tasks from results and from other tasks. */
public final class TaskHelpers {
    public static <T> Task<T> forResult(T result) {
        Task<T> task = new Task<>();
        task.setResult(result);
        return task;
    }

    /** A task that succeeds once every task has completed, or fails with the first failure. */
    public static Task<Void> whenAll(Task... tasks) {
        Task<Void> all = new Task<>();
        // Counts the tasks still running; each listener decrements it, so exactly one listener
        // sees zero.
        AtomicInteger left = new AtomicInteger(tasks.length);
        // With no tasks no listener would ever fire, so the merged task is finished here instead.
        if (tasks.length == 0) {
            all.setResult(null);
        }
        for (Task task : tasks) {
            // Runnable::run runs the listener directly on the thread that completes the task.
            task.addOnCompleteListener(Runnable::run, done -> {
                if (left.decrementAndGet() == 0) {
                    Exception failure = null;
                    // Scans in argument order, so the reported failure is that of the earliest
                    // failed task in the array, not the first to fail in time.
                    for (Task t : tasks) {
                        if (failure == null && !t.isSuccessful()) {
                            failure = t.getException();
                        }
                    }
                    if (failure != null) {
                        all.setException(failure);
                    } else {
                        all.setResult(null);
                    }
                }
            });
        }
        return all;
    }
}
