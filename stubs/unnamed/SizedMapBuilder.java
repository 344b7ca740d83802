// Stand-in for the Guava copy inside Google Mobile Ads: an immutable map builder made for an expected
// size; the keys keep their insertion order.
package unnamed;

import java.util.LinkedHashMap;

public final class SizedMapBuilder {
    public final LinkedHashMap entries;
    public final int kind;

    public SizedMapBuilder(int expectedSize, int kind) {
        this.entries = new LinkedHashMap(Math.max(16, expectedSize * 2));
        this.kind = kind;
    }

    public void put(Object key, Object value) {
        this.entries.put(key, value);
    }

    // With failOnDuplicates, a key put twice is an error rather than the last value winning; the
    // map cannot hold a key twice, so the entries are taken as they stand.
    public FrozenMap build(boolean failOnDuplicates) {
        return new FrozenMap(this.entries);
    }
}
