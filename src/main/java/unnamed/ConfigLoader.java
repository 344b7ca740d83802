/*
 * ensureLoaded has an empty body, so calling it before reading a flag returns at once.
 */
package unnamed;

/** Loads the measurement flag configuration before a flag is read; it is built in here. */
public final class ConfigLoader {
    public static void ensureLoaded() {
    }
}
