/*
 * An immutable holder of a single capacity value fixed at construction.
 */
package unnamed;

/** A pool shared by the holders built from client settings; size is its capacity. */
public final class SharedPool {
    public final int size;

    public SharedPool(int size) {
        this.size = size;
    }
}
