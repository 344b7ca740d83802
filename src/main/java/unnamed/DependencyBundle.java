/*
 * A lazily created singleton. get is synchronized, so the first caller builds it once and all
 * later callers share it, whatever context they pass.
 */
package unnamed;

import android.content.Context;

/** The app's shared service objects, made once: the user-consent state, read on first use. */
public final class DependencyBundle {
    private static DependencyBundle instance;
    public final LazyValue consentProvider;

    private DependencyBundle(final Context context) {
        this.consentProvider = new LazyValue() {
            @Override
            public Object compute() {
                return new ConsentState(context);
            }
        };
    }

    public static synchronized DependencyBundle get(Context context) {
        if (instance == null) {
            // The application context is kept, not the caller's, so the singleton does not hold on
            // to an activity.
            instance = new DependencyBundle(context.getApplicationContext());
        }
        return instance;
    }
}
