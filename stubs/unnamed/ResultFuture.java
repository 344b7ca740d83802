// Stand-in for Google Mobile Ads' settable future: completed once, with a value or a failure, by its
// owner; inner is the settable future that holds the outcome.
package unnamed;

import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ResultFuture implements FutureResult, Completer {
    public final SettableFuture inner = SettableFuture.create();

    public final boolean set(Object value) {
        return this.inner.set(value);
    }

    public final boolean complete(Object value) {
        return set(value);
    }

    public final boolean setException(Throwable error) {
        return this.inner.setException(error);
    }

    public final boolean setError(Throwable error) {
        return setException(error);
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        this.inner.addListener(listener, executor);
    }

    public final void addCallback(com.google.common.util.concurrent.FutureCallback callback, Executor executor) {
        com.google.common.util.concurrent.Futures.addCallback(this.inner, callback, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return this.inner.cancel(mayInterruptIfRunning);
    }

    @Override
    public final boolean isCancelled() {
        return this.inner.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.inner.isDone();
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.inner.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.inner.get(timeout, unit);
    }
}
