/*
 * A FrameLayout carrying three fields that all start null. There is only the one-argument context
 * constructor, so XML inflation, which needs a (Context, AttributeSet) constructor, cannot create
 * this view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

/**
 * A frame that keeps the system-window insets it was given (material's ScrimInsetsFrameLayout),
 * the drawable painted over them, and the controller of the header it pads.
 */
public class HeaderLayout extends FrameLayout {
    public Rect insetRect;
    public Drawable foreground;
    public HeaderController controller;

    public HeaderLayout(Context context) {
        super(context);
    }
}
