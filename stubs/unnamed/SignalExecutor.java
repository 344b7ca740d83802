// Stand-in for Google Mobile Ads' signal executor: runs a signal's work on its pool and gives its future.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class SignalExecutor {
    public final Executor executor;

    public SignalExecutor(Executor executor) {
        this.executor = executor;
    }

    public ListenableFuture submit(Runnable work) {
        FutureTask2 future = new FutureTask2(Executors.callable(work, null));
        this.executor.execute(future);
        return future;
    }
}
