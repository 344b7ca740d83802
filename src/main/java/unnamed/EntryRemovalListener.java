/*
 * Gets the entry before it leaves the map, so it can still be read.
 */
package unnamed;

/** Told by a ChainedMap that an entry is about to be unlinked. */
public interface EntryRemovalListener {
    void onEntryRemoved(ChainedEntry entry);
}
