/*
 * Chooses a view-transform implementation by API level when the class loads and forwards view
 * layout and transition-visibility calls to it. Devices at API 29 or newer get
 * ModernTransformImpl, and older ones get ViewUtilsApi19.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewTransformCompat {
    public static ViewUtilsApi19 impl;
    public static final PropertyKey TRANSLATION_ALPHA;

    static {
        ViewTransformCompat.impl = Build.VERSION.SDK_INT >= 29 ? new ModernTransformImpl() : new ViewUtilsApi19();
        TRANSLATION_ALPHA = new PropertyKey(6, Float.class, "translationAlpha");
        new PropertyKey(7, Rect.class, "clipBounds");
    }

    public static void setLeftTopRightBottom(final View view, final int n, final int n2, final int n3, final int n4) {
        ViewTransformCompat.impl.setLeftTopRightBottom(view, n, n2, n3, n4);
    }

    public static void setTransitionVisibility(final View view, final int n) {
        ViewTransformCompat.impl.setTransitionVisibility(view, n);
    }
}
