/*
 * A linear search using equals, where null matches only null. indexOf({"a", null, "a"}, "a") gives
 * 0, a null value gives 1, and an empty array gives -1.
 */
package unnamed;

/** Array lookups. */
public final class IndexHelper {
    /** The index of the first element equal to value, or -1. */
    public static int indexOf(Object[] array, Object value) {
        for (int i = 0; i < array.length; i++) {
            if (value == null ? array[i] == null : value.equals(array[i])) {
                return i;
            }
        }
        return -1;
    }
}
