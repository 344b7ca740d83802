/*
 * Walks a chain of ChainedEntry nodes in either direction and keeps its position right when
 * entries are removed during the walk. kind picks the direction once: forward and backward map to
 * the next and previous links, or to the reverse. nextEntry is the entry that next() returns and
 * expectedEnd is the last one it will return. onEntryRemoved must be called for each removal so
 * that both stay on live entries.
 */
package unnamed;

import java.util.Iterator;

/**
 * Walks a ChainedMap's entries from start to end (kind 0 follows next links, any other kind
 * previous links). It stays valid when entries are removed while it walks.
 */
public final class ChainedIterator implements Iterator, EntryRemovalListener {
    public final int kind;
    public ChainedEntry nextEntry;
    public ChainedEntry expectedEnd;

    public ChainedIterator(ChainedEntry start, ChainedEntry end, int kind) {
        this.kind = kind;
        // kind 0 starts at start and stops at end; any other kind starts at end and stops at
        // start.
        this.nextEntry = kind == 0 ? start : end;
        this.expectedEnd = kind == 0 ? end : start;
    }

    public ChainedEntry forward(ChainedEntry entry) {
        return this.kind == 0 ? entry.next : entry.previous;
    }

    public ChainedEntry backward(ChainedEntry entry) {
        return this.kind == 0 ? entry.previous : entry.next;
    }

    public ChainedEntry following() {
        // This returns null once the entry just handed out is the end, which makes hasNext false.
        // A null end means the walk was emptied.
        if (this.nextEntry == this.expectedEnd || this.expectedEnd == null) {
            return null;
        }
        return forward(this.nextEntry);
    }

    @Override
    public boolean hasNext() {
        return this.nextEntry != null;
    }

    @Override
    public Object next() {
        ChainedEntry result = this.nextEntry;
        this.nextEntry = following();
        return result;
    }

    @Override
    public void onEntryRemoved(ChainedEntry entry) {
        // Nothing is left to walk, so removals no longer matter.
        if (this.expectedEnd == null && this.nextEntry == null) {
            return;
        }
        // The only entry left was removed, so the walk ends.
        if (this.expectedEnd == entry && entry == this.nextEntry) {
            this.nextEntry = null;
            this.expectedEnd = null;
        }
        // The end moves one step back first, so the following() call below compares against the
        // new end. Example: walking A, B, C with nextEntry B, removing C makes B the end, so
        // next() returns B and then stops.
        if (this.expectedEnd == entry) {
            this.expectedEnd = backward(this.expectedEnd);
        }
        // following() steps past the removed entry by its forward link. With nextEntry B and end
        // C, removing B makes C the next entry.
        if (this.nextEntry == entry) {
            this.nextEntry = following();
        }
    }
}
