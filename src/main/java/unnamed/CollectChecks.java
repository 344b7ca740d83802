/*
 * Guards for the collection builders that reject negative sizes.
 */
package unnamed;

/** Argument checks of the collection builders. */
public final class CollectChecks {
    private CollectChecks() {
    }

    /**
     * Zero passes, and the value is returned so the check can be used inline. For example, -1
     * named "expectedSize" throws "expectedSize cannot be negative but was: -1".
     */
    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
