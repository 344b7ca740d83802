/*
 * A map entry that is also a node of a doubly linked chain. Its key and value are final, while
 * next and previous are public links that can be changed. Equality and hashing use only the key
 * and the value.
 */
package unnamed;

import java.util.Map;

/** One entry of a ChainedMap, linked to its neighbours. Its value is fixed. */
public final class ChainedEntry implements Map.Entry {
    public final Object key;
    public final Object value;
    /**
     * The links take no part in equals or hashCode, so relinking an entry does not change how it
     * compares.
     */
    public ChainedEntry next;
    public ChainedEntry previous;

    public ChainedEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public Object setValue(Object value) {
        // setValue always throws, so the value stays fixed for the entry's life.
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ChainedEntry)) {
            return false;
        }
        ChainedEntry other = (ChainedEntry) obj;
        // Key and value are both compared with equals, and an entry equals only another
        // ChainedEntry.
        return this.key.equals(other.key) && this.value.equals(other.value);
    }

    @Override
    public int hashCode() {
        // The two hashes are combined with XOR, as Map.Entry's contract specifies, so equal
        // entries hash alike.
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override
    public String toString() {
        return this.key + "=" + this.value;
    }
}
