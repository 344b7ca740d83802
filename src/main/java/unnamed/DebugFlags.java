/*
 * One global switch that starts false; it is volatile, so a write on one thread is seen by readers
 * on others.
 */
package unnamed;

/** Whether the Facebook SDK logs the app's measurement events (off unless it is switched on). */
public final class DebugFlags {
    public static volatile boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
