/*
 * One conversion from a 1-based mode to a 0-based position, done by subtracting one without a
 * range check, so mode 0 gives -1.
 */
package unnamed;

/**
 * Small conversions of the records screen.
 */
public final class Utils {

    /**
     * Position of a 1-based mode among its choices: the starred filter's modes 1 (all), 2 (starred
     * only) and 3 (not starred) give 0, 1 and 2.
     */
    public static int ordinal(int mode) {
        return mode - 1;
    }
}
