/*
 * Passes the call to View.setTransitionVisibility, which changes a view's visibility during
 * transitions.
 */
package unnamed;

import android.view.View;

/** View.setTransitionVisibility, public from API 29 and hidden before (androidx.transition). */
public final class ViewVisibilityCalls {
    public static void setTransitionVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }
}
