/*
 * Immutable pair of insets giving the range an animation moves between; it is passed to each
 * callback's onStart.
 */
package unnamed;

import androidx.core.graphics.Insets;

/** The lowest and highest insets an insets animation passes (androidx.core's WindowInsetsAnimationCompat.BoundsCompat). */
public final class InsetsBounds {
    public final Insets lowerBound;
    public final Insets upperBound;

    public InsetsBounds(Insets lowerBound, Insets upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }
}
