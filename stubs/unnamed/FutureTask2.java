// Stand-in for Google Mobile Ads' listenable future task: run once (by an executor), it completes with
// what its callable returns or throws.
package unnamed;

import java.util.concurrent.Callable;

public final class FutureTask2 extends ResultFuture implements Runnable {
    public final Callable callable;

    public FutureTask2(Callable callable) {
        this.callable = callable;
    }

    @Override
    public void run() {
        if (isDone()) {
            return;
        }
        try {
            set(this.callable.call());
        } catch (Throwable e) {
            setException(e);
        }
    }
}
