/*
 * Each get asks the module for its context and returns that context's application context. The
 * result is the same whichever context the module holds.
 */
package unnamed;

import android.content.Context;

/** Provides the application context of the module's context. */
public final class DerivedProvider implements ValueProvider {
    public final ContextModule module;

    public DerivedProvider(ContextModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return ((Context) this.module.get()).getApplicationContext();
    }
}
