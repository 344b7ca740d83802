/*
 * ArrayMap whose key-set style bulk methods hand the collection straight to the map's own
 * containsAll, removeAll and retainAll, which test and remove by key.
 */
package unnamed;

import androidx.collection.ArrayMap;

import java.util.Collection;

/** An ArrayMap (androidx.collection) whose key set is a MapKeySet; the bulk key tests go through the map. */
public class IndexedMap extends ArrayMap {
    public boolean containsAllKeys(Collection collection) {
        return containsAll(collection);
    }

    public boolean removeAllKeys(Collection collection) {
        return removeAll(collection);
    }

    public boolean retainAllKeys(Collection collection) {
        return retainAll(collection);
    }
}
