package unnamed;

public final class RunnableTask extends BaseFuture implements Runnable {
    public final Runnable task;

    public RunnableTask(Runnable task) {
        // A null task throws NullPointerException here.
        if (task != null) {
            this.task = task;
        } else {
            throw null;
        }
    }

    @Override
    public final String describePending() {
        String description = this.task.toString();
        return TextJoiner.join(new StringBuilder(description.length() + 7), "task=[", description, "]");
    }

    /**
     * The failure is recorded on the future and then rethrown, so the executor still sees it.
     */
    @Override
    public final void run() {
        try {
            this.task.run();
        } catch (Throwable e) {
            this.failWith(e);
            throw e;
        }

    }
}
