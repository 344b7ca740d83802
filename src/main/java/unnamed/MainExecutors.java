/*
 * One executor fetched from Task.mainExecutor() when the class loads, shared by all callers.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/** Runs task continuations on the main thread. */
public final class MainExecutors {
    public static final Executor mainThread = Task.mainExecutor();
}
