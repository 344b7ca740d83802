/*
 * Single-method interface that supplies a raw CoordinatorLayout.Behavior, with no child-view type
 * parameter.
 */
package unnamed;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public interface BehaviorProvider {

    CoordinatorLayout.Behavior getBehavior();
}
