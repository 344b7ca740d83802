package unnamed;

/**
 * Google Mobile Ads future helpers (shrunk name): J is a future that already holds its value.
 */
public final class db {
    public static wg1 J(Object value) {
        wg1 future = new wg1();
        future.set(value);
        return future;
    }
}
