// Stand-in for the Guava copy inside Google Mobile Ads: the entries of an immutable list multimap, one
// (key, value) entry per value, key by key.
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class EntriesView {
    public final KeyedValues multimap;

    public EntriesView(KeyedValues multimap) {
        this.multimap = multimap;
    }

    public Iterator entryIterator() {
        ArrayList<Map.Entry> entries = new ArrayList<>(this.multimap.size);
        for (Object item : this.multimap.map.map.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            for (Object value : (Collection) entry.getValue()) {
                entries.add(new AbstractMap.SimpleImmutableEntry(entry.getKey(), value));
            }
        }
        return entries.iterator();
    }
}
