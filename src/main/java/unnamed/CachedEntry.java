/*
 * Holds a key/value pair with its timestamp and an optional sticky flag and start/end window; the
 * three-argument constructor sets sticky to false and both window bounds to 0. Only consumed can
 * change after construction.
 */
package unnamed;

public final class CachedEntry {

    public final String key;
    public final String value;
    public final long timestampMillis;
    public boolean consumed;
    public final boolean sticky;
    public final long startMillis;
    public final long endMillis;

    public CachedEntry(String key, String value, long timestampMillis) {
        this(key, value, timestampMillis, false, 0L, 0L);
    }

    public CachedEntry(
            String key, String value, long timestampMillis, boolean sticky, long startMillis,
            long endMillis) {
        this.key = key;
        this.value = value;
        this.timestampMillis = timestampMillis;
        this.consumed = false;
        this.sticky = sticky;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
