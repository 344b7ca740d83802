/*
 * Holds only its fixed capacity, set once at construction.
 */
package unnamed;

/** A pool of reusable arrays, up to capacity. */
public final class ArrayPool {
    public final int capacity;

    public ArrayPool(int capacity) {
        this.capacity = capacity;
    }
}
