/*
 * A SimpleArrayMap with no behavior of its own, created with an initial capacity.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;

/**
 * Map from a list item to its record, kept as sorted arrays (androidx SimpleArrayMap).
 */
public final class RecordMap extends SimpleArrayMap {

    public RecordMap(int capacity) {
        super(capacity);
    }
}
