/*
 * An ArrayMap subclass that only sets the initial capacity.
 */
package unnamed;

import androidx.collection.ArrayMap;

/** A map for a few entries. */
public final class SmallMap extends ArrayMap {
    public SmallMap(int capacity) {
        super(capacity);
    }
}
