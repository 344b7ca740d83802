/*
 * of reads the root WindowInsets only on API 23 or later and wraps them with the view as
 * InsetsState; a null read gives null instead of a wrapper.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/** The insets of a view's window (androidx.core's ViewCompat.getRootWindowInsets): null before API 23 or detached. */
public final class RootInsets {
    public static InsetsState of(View view) {
        WindowInsets insets = Build.VERSION.SDK_INT >= 23 ? view.getRootWindowInsets() : null;
        return insets == null ? null : InsetsState.wrap(insets, view);
    }
}
