/*
 * b returns its future at once, before the callable has run; the executor's thread later completes
 * it with the result or the thrown failure.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * A Google Mobile Ads listening executor: b runs a callable on the executor and gives the
 * future of its result.
 */
public final class ListeningExecutor {
    public final Executor executor;

    public ListeningExecutor(Executor executor) {
        this.executor = executor;
    }

    public AdsFuture b(Callable callable) {
        AdsFuture future = new AdsFuture();
        this.executor.execute(() -> {
            try {
                future.set(callable.call());
            } catch (Throwable e) {
                future.setException(e);
            }
        });
        return future;
    }
}
