/*
 * Abstract atomic operations that a future's core uses on its waiter list, listener chain and
 * value; subclasses supply how each one is done.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Atomic updates of a future's listeners, value and waiters.
 */
public abstract class FutureAtomicHelper {

    public abstract void setThread(WaiterNode node, Thread thread);

    public abstract void setNext(WaiterNode node, WaiterNode next);

    public abstract boolean compareAndSetWaiters(FutureCore future, WaiterNode expect, WaiterNode update);

    public abstract boolean compareAndSetListeners(FutureCore future, ExecutorTask expect, ExecutorTask update);

    public abstract boolean compareAndSetValue(FutureCore future, Object expect, Object update);

    // Retries a failed compare-and-set while the field still holds the expected value.
    public static boolean compareAndSet(AtomicReferenceFieldUpdater updater, Object target, Object expect, Object update) {
        do {
            if (updater.compareAndSet(target, expect, update)) {
                return true;
            }
        } while (updater.get(target) == expect);
        return false;
    }
}
