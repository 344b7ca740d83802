/*
 * Performs compare-and-set on a FutureCore's listener, value and waiters fields by locking the
 * core itself. Each swap happens only when the field still holds the expected reference, compared
 * by identity with !=. setNext and setThread write WaiterNode fields directly with no lock.
 */
package unnamed;

// Lock-based field updates for futures, used where atomic updaters are unavailable.
public final class NodeFieldUpdater extends FutureAtomicHelper {

    @Override
    public final boolean compareAndSetListeners(final FutureCore compareNode, final ExecutorTask expectedListener, final ExecutorTask newListener) {
        // Locking on the core makes the three compare-and-set methods exclusive for the same core.
        // On a mismatch the field is left unchanged and false is returned.
        synchronized (compareNode) {
            if (compareNode.listener != expectedListener) {
                return false;
            }

            compareNode.listener = newListener;
        }
        return true;
    }

    @Override
    public final boolean compareAndSetValue(final FutureCore compareNode, final Object expectedValue, final Object newValue) {
        synchronized (compareNode) {
            if (compareNode.value != expectedValue) {
                return false;
            }

            compareNode.value = newValue;
        }
        return true;
    }

    @Override
    public final boolean compareAndSetWaiters(final FutureCore compareNode, final WaiterNode expectedWaiters, final WaiterNode newWaiters) {
        synchronized (compareNode) {
            if (compareNode.waiters != expectedWaiters) {
                return false;
            }

            compareNode.waiters = newWaiters;
        }
        return true;
    }

    /**
     * A plain write with no synchronization, unlike the compare-and-set methods above.
     */
    @Override
    public final void setNext(WaiterNode node, WaiterNode next) {
        node.next = next;
    }

    @Override
    public final void setThread(WaiterNode node, Thread thread) {
        node.thread = thread;
    }
}
