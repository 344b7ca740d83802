/*
 * J calls set before returning, so the future is already complete when any caller first sees it.
 */
package unnamed;

/**
 * Google Mobile Ads future helpers: J is a future that already holds its value.
 */
public final class AdsFutures {
    public static AdsFuture J(Object value) {
        AdsFuture future = new AdsFuture();
        future.set(value);
        return future;
    }
}
