/*
 * Holds one key with two values found for it and builds an IllegalArgumentException message such
 * as "Multiple entries with same key: a=1 and a=2"; callers must throw the returned exception
 * themselves.
 */
package unnamed;

public final class DuplicateKeyEntry {
    public final Object key;
    public final Object otherValue;
    public final Object value;

    public DuplicateKeyEntry(Object key, Object value, Object otherValue) {
        this.key = key;
        this.value = value;
        this.otherValue = otherValue;
    }

    public final IllegalArgumentException duplicateKeyException() {
        return new IllegalArgumentException("Multiple entries with same key: " + this.key + "=" + this.value + " and " + this.key + "=" + this.otherValue);
    }
}
