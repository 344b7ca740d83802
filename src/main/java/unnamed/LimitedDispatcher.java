/*
 * Tasks share one queue that at most parallelism workers drain, each worker being this object run
 * on the underlying dispatcher. runningWorkers counts them and changes only atomically, so no lock
 * is taken.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.CoroutineContext;

/**
 * Runs its tasks on another dispatcher with at most `parallelism` of them at the same time.
 */
public final class LimitedDispatcher extends BaseCoroutineDispatcher implements Runnable {
    public final BaseCoroutineDispatcher dispatcher;
    public final int parallelism;
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    public final AtomicInteger runningWorkers = new AtomicInteger();

    public LimitedDispatcher(BaseCoroutineDispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    @Override
    public void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        // The task is queued before a worker is sought, so a worker about to give back its slot
        // still sees it when it checks again.
        this.queue.add(runnable);
        if (tryAllocateWorker()) {
            this.dispatcher.dispatch(this, this);
        }
    }

    /**
     * Retries if another thread changed the count meanwhile; e.g. with parallelism 2, a count of 1
     * becomes 2 and true comes back, while at 2 it returns false and the task waits in the queue.
     */
    private boolean tryAllocateWorker() {
        while (true) {
            int running = this.runningWorkers.get();
            if (running >= this.parallelism) {
                return false;
            }
            if (this.runningWorkers.compareAndSet(running, running + 1)) {
                return true;
            }
        }
    }

    // One worker: drains the queue, then gives its slot back unless a task came in meanwhile.
    @Override
    public void run() {
        while (true) {
            Runnable task;
            while ((task = this.queue.poll()) != null) {
                try {
                    task.run();
                } catch (Throwable e) {
                    Thread thread = Thread.currentThread();
                    // A failing task goes to the thread's handler, and the worker keeps draining.
                    thread.getUncaughtExceptionHandler().uncaughtException(thread, e);
                }
            }
            this.runningWorkers.decrementAndGet();
            if (this.queue.isEmpty() || !tryAllocateWorker()) {
                return;
            }
        }
    }
}
