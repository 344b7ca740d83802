/*
 * Iterator over an ArrayMap by position that yields keys or values depending on kind. remove
 * deletes the entry last returned and steps the index back, so no entry is skipped.
 */
package unnamed;

import androidx.collection.ArrayMap;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks an ArrayMap by index (androidx.collection): kind 0 gives its keys, any other kind its values. */
public final class IndexedIterator implements Iterator {
    public final ArrayMap map;
    public final int kind;
    public int index;
    public boolean canRemove;

    public IndexedIterator(ArrayMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.map.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // The index is read and advanced in one step, so it always equals the number of entries
        // returned so far.
        int i = this.index++;
        this.canRemove = true;
        return this.kind == 0 ? this.map.keyAt(i) : this.map.valueAt(i);
    }

    @Override
    public void remove() {
        // Only one remove is allowed per next; a second remove, or one before any next, throws.
        if (!this.canRemove) {
            throw new IllegalStateException();
        }
        // Removing shifts later entries down by one, so the index steps back. For example, after
        // returning position 2 the index is 3; removeAt(2) runs and the index becomes 2, where the
        // old entry 3 now sits.
        this.map.removeAt(--this.index);
        this.canRemove = false;
    }
}
