/*
 * A node in a linked list of waiting threads. Its fields are volatile, so updates are visible
 * across threads.
 */
package unnamed;

/**
 * A thread blocked on a future, linked to the next waiting thread.
 */
public final class WaiterNode {
    public volatile Thread thread;
    public volatile WaiterNode next;
}
