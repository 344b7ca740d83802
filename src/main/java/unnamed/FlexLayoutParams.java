/*
 * Margin layout params that carry an anchor id and a flags value on top of the margins.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class FlexLayoutParams extends ViewGroup.MarginLayoutParams {
    public int anchorId;
    public int flags;

    public FlexLayoutParams(int width, int height) {
        super(width, height);
        // Only this constructor sets anchorId to -1. The others leave anchorId and flags at 0.
        this.anchorId = -1;
        this.flags = 0;
    }

    public FlexLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public FlexLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public FlexLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }
}
