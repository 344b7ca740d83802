/*
 * execute runs the task on the calling thread before returning, so an exception from the task
 * reaches the caller.
 */
package unnamed;

import java.util.concurrent.Executor;

/** Kind 1: runs each task at once on the calling thread. */
public final class DirectExecutor implements Executor {
    public final int kind;

    public DirectExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
