/*
 * A single lookup from an index to the child view at that position.
 */
package unnamed;

import android.view.View;

/** The child at an index. */
public interface ChildViewProvider {
    View getChildAt(int index);
}
