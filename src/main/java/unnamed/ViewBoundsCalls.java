/*
 * Passes the call to View.setLeftTopRightBottom, which sets a view's left, top, right and bottom
 * positions in one call.
 */
package unnamed;

import android.view.View;

/** View.setLeftTopRightBottom, public from API 29 and hidden before (androidx.transition). */
public final class ViewBoundsCalls {
    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }
}
