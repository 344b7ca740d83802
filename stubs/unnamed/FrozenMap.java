// Stand-in for the Guava copy inside Google Mobile Ads: an immutable map in insertion order.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FrozenMap {
    public final Map map;

    public FrozenMap(Map entries) {
        // Keeps null keys and values; Guava's ImmutableMap throws on them.
        this.map = Collections.unmodifiableMap(new LinkedHashMap(entries));
    }
}
