/*
 * Static wrapper that takes the index first and the array second, the reverse of the Kotlin call.
 */
package unnamed;

import kotlin.collections.ArraysKt;

/** Array element by index, or null when the index is outside the array (kotlin's getOrNull). */
public final class ArrayLookup {
    public static Object getOrNull(int index, Object[] array) {
        return ArraysKt.getOrNull(array, index);
    }
}
