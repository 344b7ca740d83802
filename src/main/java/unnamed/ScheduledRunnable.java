package unnamed;

public final class ScheduledRunnable extends EventLoopDelayedTask {
    public final Runnable task;

    /**
     * The long goes to EventLoopDelayedTask unchanged; run() just delegates to the task.
     */
    public ScheduledRunnable(long j, Runnable task) {
        super(j);
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.run();
    }

    @Override
    public final String toString() {
        // The base description followed by the wrapped task.
        return new StringBuilder(super.toString()).append(this.task).toString();
    }
}
