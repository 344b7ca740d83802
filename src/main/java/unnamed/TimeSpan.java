/*
 * Mutable holder for a start and an end long value, both zero initially.
 */
package unnamed;

public final class TimeSpan {
    public long endMillis;
    public long startMillis;
}
