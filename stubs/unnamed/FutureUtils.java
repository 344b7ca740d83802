// Stand-in for Google Mobile Ads' future helpers, as the signal sources name them: an immediate value, a
// time limit, and a fallback for any failure (Guava's Futures do the work).
package unnamed;

import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class FutureUtils {
    public static ImmediateFuture immediate(Object value) {
        return new ImmediateFuture(value);
    }

    public static FutureResult withTimeout(ListenableFuture future, long time, TimeUnit unit, ScheduledExecutorService scheduler) {
        return follow(Futures.withTimeout(future, time, unit, scheduler));
    }

    public static FutureResult catchingAll(ListenableFuture future, Function fallback, Executor executor) {
        return follow(Futures.catching(future, Throwable.class, fallback, executor));
    }

    private static FutureResult follow(ListenableFuture future) {
        ResultFuture result = new ResultFuture();
        result.inner.setFuture(future);
        return result;
    }
}
