// Stand-in for the Guava copy inside Google Mobile Ads: the key-to-values map a multimap builder fills.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Set;

public final class MultiValueMap {
    public final LinkedHashMap<Object, ValueBucket> map = new LinkedHashMap<>();

    public Set entrySet() {
        return new MultiValueEntrySet(this.map);
    }
}
