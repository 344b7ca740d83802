/*
 * Measures how far a child's left and right edges extend.
 */
package unnamed;

import android.view.View;

/** A child's outer edges along the layout direction, margins and decorations included. */
public interface ViewMarginProvider {
    int measureLeftMargin(View view);

    int measureRightMargin(View view);
}
