/*
 * Finds the first position in an array whose element equals item, and matches null only against
 * null.
 */
package unnamed;

/** Index of an item in an array, by identity-or-equality, or -1. */
public final class CollectionHelper {
    public static int indexOf(Object[] items, Object item) {
        for (int i = 0; i < items.length; i++) {
            if (item == null ? items[i] == null : item.equals(items[i])) {
                return i;
            }
        }
        // An empty array, or no match, gives -1.
        return -1;
    }
}
