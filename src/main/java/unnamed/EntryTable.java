/*
 * Maps each run key to its single token. obtain creates one on first use and returns that same
 * record afterwards; lookup only reads and gives null for an unknown key.
 */
package unnamed;

import java.util.HashMap;

/** The tokens of the runs started so far, by run (WorkManager's StartStopTokens); the caller holds the lock. */
public final class EntryTable {
    public final HashMap<EntryKey, EntryRecord> entries = new HashMap<>();

    public EntryRecord lookup(EntryKey key) {
        return this.entries.get(key);
    }

    public EntryRecord obtain(EntryKey key) {
        EntryRecord record = this.entries.get(key);
        if (record == null) {
            record = new EntryRecord(key);
            this.entries.put(key, record);
        }
        return record;
    }
}
