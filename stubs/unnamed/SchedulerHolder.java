// Stand-in for Firebase's delegating scheduled executor: the scheduler that waits out the delays and
// the executor the work then runs on.
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerHolder {
    public final ScheduledExecutorService executor;
    public final ExecutorService delegate;

    public SchedulerHolder(ScheduledExecutorService executor, ExecutorService delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }
}
