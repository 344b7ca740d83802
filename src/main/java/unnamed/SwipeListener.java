/*
 * Single-method callback that takes the view to dismiss and returns whether it succeeded.
 */
package unnamed;

import android.view.View;

/** Dismisses a view as a swipe would (material's SwipeDismissBehavior accessibility action); returns whether it could. */
public interface SwipeListener {
    boolean onSwipeDismiss(View view);
}
