/*
 * Turns the filled prefix of a builder's array into an ImmutableList.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.Arrays;

/** Immutable lists built from a builder's array (Guava's ImmutableList). */
public final class FrozenLists {
    public static final ImmutableList<Object> empty = ImmutableList.of();

    private FrozenLists() {
    }

    /** The first count items of the array. */
    public static ImmutableList<Object> fromArray(int count, Object[] items) {
        // Copying the prefix first drops the unused trailing slots, and a count of 0 returns the
        // shared empty list. Guava rejects null elements.
        return count == 0 ? empty : ImmutableList.copyOf(Arrays.copyOf(items, count));
    }
}
