/*
 * Supplies a layout's child views and the start and end edges that bounds checks compare.
 */
package unnamed;

import android.view.View;

/** The parent and child edges that a bounds check compares. */
public interface BoundsCallback {
    View getChildAt(int index);

    int getParentStart();

    int getParentEnd();

    int getChildStart(View view);

    int getChildEnd(View view);
}
