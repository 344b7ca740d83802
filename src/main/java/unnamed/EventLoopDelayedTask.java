/*
 * A delayed task ordered by its nanos deadline that sits in at most one DelayedTaskQueue.
 * tryScheduleOn adds it under the task lock and then the queue lock, unless it was disposed or the
 * loop completed, and clamps the deadline to the queue's time. dispose removes it and marks it
 * REMOVED_TASK for good, after which setHeap and scheduling fail.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.internal.Symbol;

public abstract class EventLoopDelayedTask implements Runnable, Comparable, DisposableHandle {
    public long nanos;
    /**
     * Holds the owning queue, null, or REMOVED_TASK once disposed; it is volatile so getHeap can
     * read it without a lock.
     */
    private volatile Object heap;

    public int index;

    public EventLoopDelayedTask(long nanos) {
        this.nanos = nanos;
        this.index = -1;
    }

    public final DelayedTaskQueue getHeap() {
        Object current = this.heap;
        return current instanceof DelayedTaskQueue ? (DelayedTaskQueue) current : null;
    }

    /**
     * Returns 0 when the task was added, 1 when the loop has completed and 2 when the task was
     * disposed.
     */
    public final int tryScheduleOn(long now, DelayedTaskQueue heap,
            EventLoopBase lock) {
        synchronized (this) {
            if (this.heap != EventLoopSymbols.REMOVED_TASK) {
                synchronized (heap) {
                    EventLoopDelayedTask[] queued = heap.tasks;
                    EventLoopDelayedTask firstTask = queued != null ? queued[0] : null;
                    // A completed event loop no longer accepts tasks
                    if (UnsafeAccess.UNSAFE.getIntVolatile(lock, EventLoopBase.COMPLETED_OFFSET) == 0) {
                        if (firstTask == null) {
                            heap.timeNow = now;
                        } else {
                            // now is pulled back to the earliest deadline and never set below
                            // timeNow. For example, timeNow 100, head 90 and now 120 give now 90
                            // and then 100, and a task due at 95 moves to 100. Sign-of-difference
                            // checks keep this right if nano values wrap.
                            long firstTime = firstTask.nanos;
                            if (firstTime - now < 0L) {
                                now = firstTime;
                            }

                            long startTime = heap.timeNow;
                            if (now - startTime > 0L) {
                                heap.timeNow = now;
                            } else {
                                now = startTime;
                            }
                        }

                        if (this.nanos - now < 0L) {
                            this.nanos = now;
                        }

                        heap.add(this);
                        return 0;
                    }
                    return 1;
                }
            }
        }
        return 2;
    }

    @Override
    public final int compareTo(Object other) {
        EventLoopDelayedTask otherTask = (EventLoopDelayedTask) other;
        // Comparing by the sign of the difference keeps the order right across wraparound while
        // deadlines lie within half the long range.
        long difference = this.nanos - otherTask.nanos;
        if (difference > 0L) {
            return 1;
        } else {
            return difference < 0L ? -1 : 0;
        }
    }

    @Override
    public final void dispose() {
        synchronized (this) {
            Object current = this.heap;
            Symbol removed = EventLoopSymbols.REMOVED_TASK;
            // Disposing twice does nothing.
            if (current == removed) {
                return;
            }

            DelayedTaskQueue owner;
            if (current instanceof DelayedTaskQueue) {
                owner = (DelayedTaskQueue) current;
            } else {
                owner = null;
            }

            if (owner != null) {
                owner.remove(this);
            }

            // Set after removal so a later setHeap fails and tryScheduleOn answers 2.
            this.heap = removed;
        }
    }

    public final void setHeap(DelayedTaskQueue queue) {
        if (this.heap != EventLoopSymbols.REMOVED_TASK) {
            this.heap = queue;
            return;
        }
        // Reached only for a disposed task.
        Logs.failRequirement("Failed requirement.");
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + this.nanos + ']';
    }
}
