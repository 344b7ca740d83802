/*
 * Adds one abstract step to Drawable, and each subclass defines what update recomputes.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/** A progress drawable that recomputes its state before it is redrawn. */
public abstract class ProgressDrawable extends Drawable {
    public abstract void update(boolean animate);
}
