/*
 * Uses Objects.equals: true when both are null, false when only one is, and otherwise the result
 * of a.equals(b).
 */
package unnamed;

import java.util.Objects;

/** Null-safe comparison. */
public final class ObjectUtils {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
