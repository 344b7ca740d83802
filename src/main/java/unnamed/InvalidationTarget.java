/*
 * Exposes the view that gets redrawn when invalidation happens.
 */
package unnamed;

import android.view.View;

/** Holds the view that an invalidation redraws. */
public interface InvalidationTarget {
    View getView();
}
