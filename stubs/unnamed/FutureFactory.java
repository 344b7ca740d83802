// Stand-in for Google Mobile Ads' future helpers: a callable run on an executor, or a value already there.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class FutureFactory {
    public static FutureTask2 submit(Callable task, Executor executor) {
        FutureTask2 future = new FutureTask2(task);
        executor.execute(future);
        return future;
    }

    public static ImmediateFuture immediate(Object value) {
        return new ImmediateFuture(value);
    }
}
