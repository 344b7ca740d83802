/*
 * Keeps insertion order as a LinkedHashMap; while mutable is false, put and putAll throw
 * UnsupportedOperationException before changing anything.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map field's value: a map that can be frozen, after which changes must go to a copy.
 */
public final class MapBuilder extends LinkedHashMap {
    public boolean mutable = true;

    public MapBuilder() {
    }

    public MapBuilder(Map map) {
        // The copy ends construction mutable, whatever the source's state.
        super(map);
    }

    /** The key's value in the map, or an empty list when it has none. */
    public static Object getOrEmpty(Object key, Map map) {
        // A key mapped to null also gives the empty list, and that list is Collections.emptyList,
        // which cannot be changed.
        Object value = map.get(key);
        return value != null ? value : Collections.emptyList();
    }

    public void ensureMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public Object put(Object key, Object value) {
        ensureMutable();
        return super.put(key, value);
    }

    @Override
    public void putAll(Map map) {
        ensureMutable();
        super.putAll(map);
    }
}
