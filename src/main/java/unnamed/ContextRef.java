/*
 * Immutable holder; the context is fixed at construction and never replaced.
 */
package unnamed;

import android.content.Context;

/** Holds the context a provider builds with. */
public final class ContextRef {
    public final Context context;

    public ContextRef(Context context) {
        this.context = context;
    }
}
