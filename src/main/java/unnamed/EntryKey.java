/*
 * A value key for a work run that is equal only when both id and generation match, so each new
 * generation of the same work item gets its own key.
 */
package unnamed;

/** Names one run of a work item: its id and generation (WorkManager's WorkGenerationalId). */
public final class EntryKey {
    public final String workSpecId;
    public final int generation;

    public EntryKey(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EntryKey && ((EntryKey) other).workSpecId.equals(this.workSpecId)
                && ((EntryKey) other).generation == this.generation;
    }

    @Override
    public int hashCode() {
        // For example, id "a" (hash 97) with generation 2 gives 97 * 31 + 2 = 3009. workSpecId
        // must not be null, since equals and hashCode dereference it.
        return this.workSpecId.hashCode() * 31 + this.generation;
    }
}
