// Stand-in for Play Core's Task (com.google.android.play.core.tasks, the in-app review library's
// task): a Play services task that can also be waited on as a Future.
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class PendingTask<T> extends Task<T> implements Future<T> {
    private final CountDownLatch done = new CountDownLatch(1);

    public PendingTask() {
        addOnCompleteListener(Runnable::run, task -> this.done.countDown());
    }

    @Override
    public boolean cancel(boolean mayInterrupt) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return isCanceled();
    }

    @Override
    public boolean isDone() {
        return isComplete();
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        this.done.await();
        return value();
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!this.done.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return value();
    }

    private T value() throws ExecutionException {
        if (getException() != null) {
            throw new ExecutionException(getException());
        }
        return getResult();
    }
}
