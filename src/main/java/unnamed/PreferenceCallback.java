/*
 * Holds only a reference to its parent and defines no behaviour of its own.
 */
package unnamed;

/** Runs a preference change's follow-up for its listener (parent). */
public final class PreferenceCallback {
    public final Object parent;

    public PreferenceCallback(Object parent) {
        this.parent = parent;
    }
}
