/*
 * keys and values are parallel arrays where index i of one belongs to index i of the other; only
 * the first count slots are in use.
 */
package unnamed;

/**
 * Values by long key, sorted by key (androidx.collection's LongSparseArray). A removed slot holds
 * ArraySentinels.DELETED and garbage is set; the array is compacted before size or index reads.
 */
public final class LongKeyArray {
    public long[] keys = new long[0];
    public Object[] values = new Object[0];
    public int count;
    public boolean garbage;

    /**
     * Slides live entries down over deleted ones in one pass, keeping key order; e.g. values A,
     * DELETED, B with count 3: A stays, B moves to index 1, slot 2 is nulled and count becomes 2.
     */
    private void compact() {
        int n = this.count;
        int o = 0;
        for (int i = 0; i < n; i++) {
            Object value = this.values[i];
            if (value != ArraySentinels.DELETED) {
                if (i != o) {
                    this.keys[o] = this.keys[i];
                    this.values[o] = value;
                    this.values[i] = null;
                }
                o++;
            }
        }
        this.garbage = false;
        this.count = o;
    }

    public int size() {
        if (this.garbage) {
            compact();
        }
        return this.count;
    }

    public Object valueAt(int index) {
        if (this.garbage) {
            compact();
        }
        return this.values[index];
    }
}
