/*
 * Base class that holds a final reference to the InsetsImpl carrying the per-type insets.
 */
package unnamed;

/** Window insets kept as the insets of each type (the base of InsetsState, androidx.core's WindowInsetsCompat). */
public class InsetsHolder {
    public final InsetsImpl impl;

    public InsetsHolder(InsetsImpl impl) {
        this.impl = impl;
    }
}
