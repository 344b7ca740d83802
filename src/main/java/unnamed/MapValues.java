/*
 * Presents the values of a MapBuilder as a live collection: size, emptiness, membership, iteration
 * and clearing all read or change the map itself, so nothing is copied. Adding is refused, and
 * every removal path asks the map to confirm it is still mutable before touching it.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.AbstractMutableCollection;
import kotlin.collections.builders.MapBuilder;

public final class MapValues extends AbstractMutableCollection {
    public final MapBuilder map;

    public MapValues(MapBuilder map) {
        this.map = map;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        // Dereferencing the argument makes a null collection fail with NullPointerException rather
        // than with the unsupported-operation error.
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
        return new MapBuilder.ValuesItr(this.map);
    }

    @Override
    public final boolean remove(Object obj) {
        MapBuilder owner = this.map;
        // Mutability is checked before the search, so a frozen map rejects the call even when the
        // value is absent.
        owner.checkIsMutable$kotlin_stdlib();
        if (owner.removeValue$kotlin_stdlib(obj)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        this.map.checkIsMutable$kotlin_stdlib();
        // The inherited bulk removal walks iterator(), so matching values are removed from the map
        // through ValuesItr once the mutability check has passed.
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        this.map.checkIsMutable$kotlin_stdlib();
        return super.retainAll(collection);
    }

    @Override
    public final int getSize() {
        return this.map.size();
    }
}
