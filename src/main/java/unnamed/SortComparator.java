/*
 * Compares b's date with a's, which reverses natural date order so that later dates sort first.
 */
package unnamed;

import java.util.Comparator;

/** Kind 13: recordings newest first, as the map's panel lists them. */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return ((RecordingPlayer) b).date.compareTo(((RecordingPlayer) a).date);
    }
}
