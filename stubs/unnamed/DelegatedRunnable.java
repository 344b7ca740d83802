// Stand-in for Firebase's delegating scheduled executor's runnable step: when the delay is over, the
// work runs on the delegate executor and completes the completer.
package unnamed;

public final class DelegatedRunnable implements Runnable {
    public final SchedulerHolder holder;
    public final Runnable action;
    public final TaskContext context;
    public final int kind;

    public DelegatedRunnable(SchedulerHolder holder, Runnable action, TaskContext context, int kind) {
        this.holder = holder;
        this.action = action;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.holder.delegate.execute(() -> {
            try {
                this.action.run();
                this.context.set(null);
            } catch (Exception e) {
                this.context.setException(e);
            }
        });
    }
}
