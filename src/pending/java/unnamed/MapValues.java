package unnamed;

import java.util.Collection;
import java.util.Iterator;

/**
 * Live view of the map's values. Reads and removals pass through to the map. Adding is unsupported
 * because a value has no key.
 */
public final class MapValues extends AbstractCollectionBase {
    public final Map2 map;

    public MapValues(Map2 map) {
        super(0);
        this.map = map;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        // The null check runs first, so a null argument throws NullPointerException rather than
        // UnsupportedOperationException.
        collection.getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new MapIterator(this.map, 2);
    }

    @Override
    public final boolean remove(Object obj) {
        Map2 owner = this.map;
        // Mutability is checked before the lookup, so a read-only map rejects even a value that is
        // absent. Only one matching entry is removed, even if several keys share the value.
        owner.checkIsMutable();
        int i = owner.indexOfValue(obj);
        if (i >= 0) {
            owner.removeEntryAt(i);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        // Checked up front, so a read-only map fails even when the call would change nothing.
        this.map.checkIsMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        this.map.checkIsMutable();
        return super.retainAll(collection);
    }

    @Override
    public final int getSize() {
        return this.map.length;
    }
}
