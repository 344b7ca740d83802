/*
 * Holds one set of edge positions and the accepted comparisons. matchesFlags tests all four
 * child-against-parent pairs against them and fails on the first mismatch.
 */
package unnamed;

/**
 * Compares a child's start and end with the parent's. flags holds, per pair (child start or end
 * against parent start or end, 4 bits each), the accepted outcomes: 1 greater, 2 equal, 4 less.
 */
public final class BoundsCheckState {
    public int flags;
    public int parentStart;
    public int parentEnd;
    public int childStart;
    public int childEnd;

    public boolean matchesFlags() {
        int[][] pairs = {{childStart, parentStart}, {childStart, parentEnd}, {childEnd, parentStart}, {childEnd, parentEnd}};
        for (int i = 0; i < 4; i++) {
            int shift = i * 4;
            // A pair with none of its three bits set places no constraint.
            if ((flags & (7 << shift)) != 0) {
                int a = pairs[i][0], b = pairs[i][1];
                int outcome = a > b ? 1 : a == b ? 2 : 4;
                // Example: flags 0x3 accepts childStart greater than or equal to parentStart.
                // childStart 5 against parentStart 10 gives outcome 4, which is not in the flags,
                // so the result is false.
                if ((flags & (outcome << shift)) == 0) {
                    return false;
                }
            }
        }
        return true;
    }
}
