/*
 * Keeps object values under int keys in two parallel arrays; only the first size slots of each are
 * in use.
 */
package unnamed;

/** Objects by int key: keys sorted ascending in the first size slots, values beside them. */
public final class SparseObjectArray {
    public int[] keys = new int[10];
    public Object[] values = new Object[10];
    public int size;
}
