/*
 * Doubly linked map of ChainedEntry nodes, with head and tail pointers and a size count; lookups
 * walk the chain from head. Every iterator it hands out is registered in a weak-keyed map, so
 * remove can notify each live iterator before unlinking an entry. A registration lasts only while
 * the iterator is reachable elsewhere. equals, hashCode and toString all walk through iterator, so
 * they register iterators too.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class ChainedMap implements Iterable{
    /**
     * Weak keys let an abandoned iterator be collected without an explicit unregister; the Boolean
     * values carry no meaning.
     */
    public final WeakHashMap activeIterators = new WeakHashMap<>();
    public int size = 0;

    public ChainedEntry head;

    public ChainedEntry tail;

    public ChainedEntry findEntry(Object obj) {
        ChainedEntry entry = this.head;

        // Linear search from head using the entry key's equals; it ends at null when no key
        // matches.
        for (; entry != null; entry = entry.next) {
            if (entry.key.equals(obj)) {
                break;
            }
        }

        return entry;
    }

    public Object remove(Object key) {
        ChainedEntry entry = this.findEntry(key);
        if (entry == null) {
            return null;
        } else {
            this.size--;
            // Listeners run before unlinking, while the entry's previous and next links are still
            // intact.
            WeakHashMap iterators = this.activeIterators;
            if (!iterators.isEmpty()) {
                Iterator iterator = iterators.keySet().iterator();

                while (iterator.hasNext()) {
                    EntryRemovalListener it = (EntryRemovalListener) iterator.next();
                    it.onEntryRemoved(entry);
                }
            }

            // Removing the head moves head to the next node, and removing the tail moves tail to
            // the previous node; removing the only entry leaves both null.
            ChainedEntry previous = entry.previous;
            ChainedEntry next = entry.next;
            if (previous != null) {
                previous.next = next;
            } else {
                this.head = next;
            }

            ChainedEntry following = entry.next;
            if (following != null) {
                following.previous = previous;
            } else {
                this.tail = previous;
            }

            // The removed node's links are cleared, so it no longer points into the chain.
            entry.next = null;
            entry.previous = null;
            return entry.value;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof ChainedMap)) {
            return false;
        } else {
            ChainedMap otherMap = (ChainedMap)object;
            // Maps of different sizes are unequal without a walk. Otherwise entries are compared
            // pairwise in chain order, so the same entries in a different order are unequal.
            if (this.size != otherMap.size) {
                return false;
            } else {
                Iterator thisList = (ChainedIterator)this.iterator();
                Iterator otherList = (ChainedIterator)otherMap.iterator();

                while (thisList.hasNext() && otherList.hasNext()) {
                    Map.Entry thisEntry = (Map.Entry)thisList.next();
                    Object otherEntry = otherList.next();
                    if (
                        (thisEntry == null && otherEntry != null)
                            || (thisEntry != null && !thisEntry.equals(otherEntry))
                    ) {
                        return false;
                    }
                }

                return !thisList.hasNext() && !otherList.hasNext();
            }
        }
    }

    @Override
    public final int hashCode() {
        int hash = 0;

        // Sums the entry hashes, so the result does not depend on chain order.
        for (Iterator it = (ChainedIterator)this.iterator(); it.hasNext(); hash += ((Map.Entry)it.next()).hashCode()) {
        }

        return hash;
    }

    @Override
    public final Iterator iterator() {
        ChainedIterator iterator = new ChainedIterator(this.head, this.tail, 0);
        this.activeIterators.put(iterator, Boolean.FALSE);
        return (Iterator)iterator;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        // Entries are joined by ", " inside brackets; an empty map gives "[]".
        Iterator it = (Iterator)this.iterator();

        while (it.hasNext()) {
            Map.Entry next = (Map.Entry)it.next();
            builder.append(next.toString());
            if (it.hasNext()) {
                builder.append(", ");
            }
        }

        String result = builder.append("]").toString();
        return result;
    }
}
