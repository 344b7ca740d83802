/*
 * Each holder owns one Service, and each Service owns one Queue. enqueue stores the code and item
 * as a two-element array in pending. flush moves every pending entry to delivered in arrival order
 * and empties pending. Both methods lock the queue, so no enqueue can slip in between the copy and
 * the clear and be lost.
 */
package unnamed;

import java.util.ArrayList;

/** A result subscriber's service and the queue its deliveries wait in until flushed. */
public final class SubscriberHolder {
    public final Service service = new Service();

    /** The subscriber's service. */
    public static final class Service {
        public final Queue queue = new Queue();
    }

    /** Deliveries by code, handed on in order when flushed. */
    public static final class Queue {
        public final ArrayList<Object[]> pending = new ArrayList<>();
        public final ArrayList<Object[]> delivered = new ArrayList<>();

        public synchronized void enqueue(int code, Object item) {
            this.pending.add(new Object[]{code, item});
        }

        public synchronized void flush() {
            this.delivered.addAll(this.pending);
            this.pending.clear();
        }
    }
}
