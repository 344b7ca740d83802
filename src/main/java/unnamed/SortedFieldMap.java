/*
 * Keeps fields in an entries list plus a TreeMap overflow. Equality and hashing depend only on
 * those two, and ignore arrayCount, viewMap and immutable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Fields of a field set by number: the first ones in an array, the rest in an overflow map.
 */
public final class SortedFieldMap {
    public final ArrayList<Entry> entries = new ArrayList<>();
    public int arrayCount;
    public Map overflowMap = new TreeMap();
    public Map viewMap = new TreeMap();
    public boolean immutable;

    public Entry entryAt(int index) {
        return this.entries.get(index);
    }

    public Set overflowEntries() {
        return this.overflowMap.entrySet();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SortedFieldMap)) {
            return false;
        }
        SortedFieldMap map = (SortedFieldMap) other;
        return this.entries.equals(map.entries) && this.overflowMap.equals(map.overflowMap);
    }

    @Override
    public int hashCode() {
        // Combines the same two parts that equals compares, so equal maps always have equal
        // hashes.
        return this.entries.hashCode() * 31 + this.overflowMap.hashCode();
    }

    public static final class Entry {
        public final Object key;
        public Object value;

        public Entry(Object key, Object value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object other) {
            // The key must be non-null because its equals is called directly. Values may be null,
            // since Objects.equals handles null.
            return other instanceof Entry && this.key.equals(((Entry) other).key)
                    && java.util.Objects.equals(this.value, ((Entry) other).value);
        }

        @Override
        public int hashCode() {
            // Objects.hashCode returns 0 for a null value, so an entry with a null value hashes to
            // its key's hash.
            return this.key.hashCode() ^ java.util.Objects.hashCode(this.value);
        }
    }
}
