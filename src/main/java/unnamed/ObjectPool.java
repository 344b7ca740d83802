/*
 * Only records the capacity it is given; nothing here checks that it is positive.
 */
package unnamed;

/** A pool of reusable objects, up to capacity. */
public final class ObjectPool {
    public final int capacity;

    public ObjectPool(int capacity) {
        this.capacity = capacity;
    }
}
