// Stand-in for Firebase's delegating scheduled executor's callable step: when the delay is over, the
// callable runs on the delegate executor and its result completes the completer.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class CallableTask implements Callable {
    public final int kind;
    public final SchedulerHolder holder;
    public final Callable callable;
    public final TaskContext context;

    public CallableTask(int kind, SchedulerHolder holder, Callable callable, TaskContext context) {
        this.kind = kind;
        this.holder = holder;
        this.callable = callable;
        this.context = context;
    }

    @Override
    public Future call() {
        return this.holder.delegate.submit(() -> {
            try {
                this.context.set(this.callable.call());
            } catch (Exception e) {
                this.context.setException(e);
            }
        });
    }
}
