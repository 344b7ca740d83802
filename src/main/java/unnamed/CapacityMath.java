/*
 * Works out the next backing-array size of a growing builder from its current size and the size it
 * must at least reach.
 */
package unnamed;

/** Growth of a list builder's array (as Guava's ImmutableCollection.Builder grows it). */
public final class CapacityMath {
    private CapacityMath() {
    }

    /** Half as large again plus one, or the next power of two above minCapacity when that is more. */
    public static int expandedCapacity(int oldCapacity, int minCapacity) {
        // A negative minCapacity means the caller's size sum overflowed int.
        if (minCapacity < 0) {
            throw new IllegalArgumentException("cannot store more than MAX_VALUE elements");
        }
        // The array grows by about half: an oldCapacity of 4 gives 4 + 2 + 1 = 7.
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            // If that is still too small, minCapacity is rounded up to a power of two. With
            // oldCapacity 4 and minCapacity 10, highestOneBit(9) is 8, shifted to 16.
            newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        // Growing a very large oldCapacity can overflow to a negative number, which is clamped to
        // MAX_VALUE.
        if (newCapacity < 0) {
            newCapacity = Integer.MAX_VALUE;
        }
        return newCapacity;
    }
}
