/*
 * Future that runs a wrapped Runnable; an exception from the task is stored as the future's
 * failure and also rethrown to the running thread.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

public final class RunnableTask extends AbstractFuture implements Runnable {
    public final Runnable task;

    public RunnableTask(Runnable task) {
        if (task != null) {
            this.task = task;
        } else {
            throw null;
        }
    }

    @Override
    public final String pendingToString() {
        String description = this.task.toString();
        // The 7 covers "task=[" (6) and "]" (1), so the builder is sized for the final
        // "task=[...]" text.
        return TextJoiner.join(new StringBuilder(description.length() + 7), "task=[", description, "]");
    }

    @Override
    public final void run() {
        try {
            this.task.run();
        } catch (Throwable e) {
            this.setException(e);
            throw e;
        }

    }
}
