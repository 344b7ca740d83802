/*
 * Returns the value itself so the check can sit inside an expression; null throws a
 * NullPointerException.
 */
package unnamed;

import java.util.Objects;

/** The null check of the ads dependency providers. */
public final class NullChecks {
    public static Object checkNotNull(Object value) {
        return Objects.requireNonNull(value);
    }
}
