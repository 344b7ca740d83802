/*
 * get returns the same Context instance every time, so every consumer of this provider shares it.
 */
package unnamed;

import android.content.Context;

/** The root of a provider graph: it provides the context it was built with. */
public final class ContextModule implements ValueProvider {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    @Override
    public Object get() {
        return this.context;
    }
}
