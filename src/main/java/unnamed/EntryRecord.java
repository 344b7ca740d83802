/*
 * Immutable token tied to exactly one run key.
 */
package unnamed;

/** The token of one started run of a work item (WorkManager's StartStopToken). */
public final class EntryRecord {
    public final EntryKey key;

    public EntryRecord(EntryKey key) {
        this.key = key;
    }
}
