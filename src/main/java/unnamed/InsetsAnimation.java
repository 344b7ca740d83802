/*
 * State of one insets animation. Its type mask, optional interpolator and duration are fixed at
 * construction, and the frame listener sets a raw progress fraction on each frame.
 */
package unnamed;

import android.view.animation.Interpolator;

/** One window-insets animation: its types, interpolator, duration and progress (androidx.core's WindowInsetsAnimationCompat). */
public final class InsetsAnimation {
    // The API 21 implementation (WindowInsetsAnimationCompat.Impl21) is this class itself
    public final InsetsAnimation impl = this;
    public final int typeMask;
    private final Interpolator interpolator;
    private final long durationMillis;
    /**
     * Raw progress, starting at 0 until setFraction is first called.
     */
    private float fraction;

    public InsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        this.typeMask = typeMask;
        this.interpolator = interpolator;
        this.durationMillis = durationMillis;
    }

    public void setFraction(float fraction) {
        this.fraction = fraction;
    }

    public float getInterpolatedFraction() {
        // Without an interpolator the raw fraction is returned as is, so progress is linear.
        return this.interpolator != null ? this.interpolator.getInterpolation(this.fraction) : this.fraction;
    }

    public long getDurationMillis() {
        return this.durationMillis;
    }
}
