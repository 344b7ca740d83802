/*
 * Presents the keys of an IndexedMap as a live Set. Lookups, removals and clear act directly on
 * the map, while add and addAll always throw UnsupportedOperationException. Iteration, hashing and
 * array conversion walk the keys by index through keyAt.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySet implements Set {
    public final IndexedMap map;

    public MapKeySet(IndexedMap map) {
        this.map = map;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.containsAllKeys(collection);
    }

    /**
     * Equal to any Set of the same size that contains every key; a NullPointerException or
     * ClassCastException from that check counts as not equal.
     */
    @Override
    public final boolean equals(Object obj) {
        IndexedMap map = this.map;
        if (this == obj) {
            return true;
        }
        if (obj instanceof Set) {
            Set set = (Set) obj;
            try {
                if (map.size() != set.size() || !map.containsAllKeys(set)) {
                    return false;
                }
                return true;
            } catch (NullPointerException | ClassCastException unused) {
            }
        }
        return false;
    }

    /**
     * Sums the key hashes, with null counted as 0, so equal sets hash equally whatever their
     * order.
     */
    @Override
    public final int hashCode() {
        IndexedMap map = this.map;
        int i = map.size() - 1;
        int i2 = 0;
        while (i >= 0) {
            Object key = map.keyAt(i);
            i2 += key == null ? 0 : key.hashCode();
            i--;
        }
        return i2;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new IndexedIterator(this.map, 0);
    }

    @Override
    public final boolean remove(Object obj) {
        IndexedMap map = this.map;
        int index = map.indexOfKey(obj);
        // A negative index means the key is absent, so the map is left unchanged and false is
        // returned.
        if (index < 0) {
            return false;
        }
        map.removeAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return this.map.removeAllKeys(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        return this.map.retainAllKeys(collection);
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final Object[] toArray() {
        IndexedMap map = this.map;
        int i = map.size();
        Object[] objArr = new Object[i];
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = map.keyAt(i2);
        }
        return objArr;
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        IndexedMap map = this.map;
        int i = map.size();
        // A too-small array is replaced by a new one of the same component type, sized exactly to
        // the key count.
        if (objArr.length < i) {
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), i);
        }
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = map.keyAt(i2);
        }
        // For example, 3 keys into a length-5 array fill slots 0–2, set slot 3 to null, and leave
        // slot 4 untouched.
        if (objArr.length > i) {
            objArr[i] = null;
        }
        return objArr;
    }
}
