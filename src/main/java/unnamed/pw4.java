package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * A Google Mobile Ads listening executor (shrunk name): b runs a callable on the executor and gives the
 * future of its result.
 */
public final class pw4 {
    public final Executor executor;

    public pw4(Executor executor) {
        this.executor = executor;
    }

    public wg1 b(Callable callable) {
        wg1 future = new wg1();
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
