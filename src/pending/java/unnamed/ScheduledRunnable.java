package unnamed;

public final class ScheduledRunnable extends DelayedTask2 {
    public final Task4 task;

    /**
     * The long goes to DelayedTask2 unchanged; run() just delegates to the task.
     */
    public ScheduledRunnable(long j, Task4 task) {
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
