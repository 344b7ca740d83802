/*
 * A min-heap in an array: the task at index i has children at 2i+1 and 2i+2. Each task records its
 * own index, so remove finds it without a search. add and remove are synchronized on the queue,
 * and siftUp, siftDown and swap run only inside them. A task's heap link marks whether it is
 * queued.
 */
package unnamed;

/**
 * Delayed tasks of an event loop in a binary heap ordered by their time; `timeNow` is the loop's
 * current time as the tasks last saw it.
 */
public final class DelayedTaskQueue {
    /**
     * Null until the first add; then 4 slots, doubled each time they fill: 4, 8, 16.
     */
    public EventLoopDelayedTask[] tasks;
    public int size;
    public long timeNow;

    public DelayedTaskQueue(long now) {
        this.timeNow = now;
    }

    public final synchronized void add(EventLoopDelayedTask task) {
        task.setHeap(this);
        EventLoopDelayedTask[] array = this.tasks;
        if (array == null) {
            array = new EventLoopDelayedTask[4];
            this.tasks = array;
        } else if (this.size >= array.length) {
            // Doubling keeps adds amortised constant time; with 4 tasks queued, a fifth grows the
            // array to 8.
            array = java.util.Arrays.copyOf(array, this.size * 2);
            this.tasks = array;
        }
        // The new task starts in the last slot and sifts up while it is earlier than its parent.
        int i = this.size++;
        array[i] = task;
        task.index = i;
        siftUp(i);
    }

    public final synchronized boolean remove(EventLoopDelayedTask task) {
        // A task whose heap link is null is not queued, so there is nothing to remove.
        if (task.getHeap() == null) {
            return false;
        }
        int index = task.index;
        int last = --this.size;
        EventLoopDelayedTask[] array = this.tasks;
        // The last task fills the hole. It may be earlier than its new parent and sift up, or
        // later than a child and sift down. For example, removing index 1 of five tasks moves
        // index 4 into slot 1, which is then compared with its parent at index 0.
        if (index < last) {
            swap(index, last);
            EventLoopDelayedTask moved = array[index];
            if (index > 0 && moved.compareTo(array[(index - 1) / 2]) < 0) {
                siftUp(index);
            } else {
                siftDown(index);
            }
        }
        // Clearing the vacated last slot stops the array from keeping a reference there.
        array[last] = null;
        task.setHeap(null);
        // Index -1 and a null heap link together mark the task as out of the queue.
        task.index = -1;
        return true;
    }

    private void siftUp(int i) {
        while (i > 0) {
            int parent = (i - 1) / 2;
            // The climb stops on equal times, so a task never moves above a parent with the same
            // time.
            if (this.tasks[parent].compareTo(this.tasks[i]) <= 0) {
                return;
            }
            swap(i, parent);
            i = parent;
        }
    }

    private void siftDown(int i) {
        while (true) {
            int child = 2 * i + 1;
            if (child >= this.size) {
                return;
            }
            // The earlier of the two children is chosen, so the smaller one rises and the heap
            // order holds.
            if (child + 1 < this.size && this.tasks[child + 1].compareTo(this.tasks[child]) < 0) {
                child++;
            }
            if (this.tasks[i].compareTo(this.tasks[child]) <= 0) {
                return;
            }
            swap(i, child);
            i = child;
        }
    }

    private void swap(int i, int j) {
        EventLoopDelayedTask a = this.tasks[i];
        EventLoopDelayedTask b = this.tasks[j];
        this.tasks[i] = b;
        this.tasks[j] = a;
        // Both indices are updated, so each task's index always matches its slot.
        a.index = j;
        b.index = i;
    }
}
