/*
 * Binds a task event to the queue it sits in and to an int kind, all fixed at construction.
 */
package unnamed;

/** A task event in its queue. */
public final class QueuedEvent {
    public final EventQueue queue;
    public final TaskEvent event;
    public final int kind;

    public QueuedEvent(EventQueue queue, TaskEvent event, int kind, boolean marker) {
        this.queue = queue;
        this.event = event;
        this.kind = kind;
    }
}
