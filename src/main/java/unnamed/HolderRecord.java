/*
 * Carries the flags and the pre- and post-layout infos for one view holder. Records are recycled
 * through one shared pool that keeps up to 20 of them, and obtain allocates a new record only when
 * the pool is empty.
 */
package unnamed;

import androidx.core.util.Pools;

/**
 * What an item animation knows of one view holder (RecyclerView's ViewInfoStore record): flags (4
 * pre info, 8 post info) and the two layouts. Records are pooled.
 */
public final class HolderRecord {
    public static final Pools.SimplePool<HolderRecord> POOL = new Pools.SimplePool<>(20);
    public int flags;
    public ItemPositionInfo preInfo;
    public ItemPositionInfo postInfo;

    public static HolderRecord obtain() {
        HolderRecord record = POOL.acquire();
        // Pools.SimplePool has no locking, so obtain and any release belong on one thread.
        return record == null ? new HolderRecord() : record;
    }
}
