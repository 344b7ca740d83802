/*
 * Both overrides call the View method of the same name directly instead of using ViewUtilsApi19's
 * versions, so this class only suits API 29 or later.
 */
package unnamed;

import android.view.View;

/** ViewTransformCompat's helper from API 29, where the View calls are public and need no guard. */
public final class ModernTransformImpl extends ViewUtilsApi19 {
    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public void setTransitionVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }
}
