/*
 * A first-in, first-out buffer: enqueue appends at the tail of an ArrayDeque, which rejects null
 * events and has no locking.
 */
package unnamed;

import java.util.ArrayDeque;

/** Task events waiting to be handled, in the order they came. */
public final class EventQueue {
    public final ArrayDeque<QueuedEvent> events = new ArrayDeque<>();

    public void enqueue(QueuedEvent event) {
        this.events.add(event);
    }
}
