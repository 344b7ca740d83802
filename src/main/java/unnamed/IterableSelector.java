/*
 * An Iterable whose kind, fixed at construction, picks which of eight static collections
 * iterator() walks.
 */
package unnamed;

import java.util.Iterator;

public final class IterableSelector implements Iterable {
    public final int kind;

    public IterableSelector(int i) {
        this.kind = i;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        // Each call returns a fresh iterator over the current contents of the chosen collection;
        // any kind above 6 or below 0 falls to the default, primaryElements.
        switch (this.kind) {
            case 0:
                return EntryGroups.secondaryEntries.iterator();
            case 1:
                return ElementGroups.tertiaryElements.iterator();
            case 2:
                return ItemGroups.primaryItems.iterator();
            case 3:
                return EntryGroups.primaryEntries.iterator();
            case 4:
                return ItemGroups.tertiaryItems.iterator();
            case 5:
                return ItemGroups.secondaryItems.iterator();
            case 6:
                return ElementGroups.secondaryElements.iterator();
            default:
                return ElementGroups.primaryElements.iterator();
        }
    }
}
