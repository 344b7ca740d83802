/*
 * Immutable pair fixed at construction and read through its public fields.
 */
package unnamed;

import android.content.Context;

/** A context bound under a name (null for the unnamed binding). */
public final class ContextBinding {
    public final Context context;
    public final String name;

    public ContextBinding(Context context, String name) {
        this.context = context;
        this.name = name;
    }
}
