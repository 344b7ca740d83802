// Stand-in for the Guava copy inside Google Mobile Ads: the entries (key, value bucket) of a multimap
// builder's map.
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MultiValueEntrySet extends AbstractSet<Map.Entry> {
    public final Map map;

    public MultiValueEntrySet(Map map) {
        this.map = map;
    }

    @Override
    public Iterator<Map.Entry> iterator() {
        return this.map.entrySet().iterator();
    }

    @Override
    public int size() {
        return this.map.size();
    }
}
