package androidx.coordinatorlayout.widget;

import androidx.core.view.WindowInsetsCompat;

/** Reaches CoordinatorLayout's package-private insets setter (its own insets listener's work). */
public final class CoordinatorAccess {
    public static WindowInsetsCompat setWindowInsets(CoordinatorLayout layout, WindowInsetsCompat insets) {
        return layout.setWindowInsets(insets);
    }
}
