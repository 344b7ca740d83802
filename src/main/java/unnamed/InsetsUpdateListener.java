/*
 * On each animator frame, copies the animator's fraction into the animation and blends the
 * starting and target insets for the animated types. The result is then dispatched down the view
 * tree as progress for that single animation.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.core.graphics.Insets;

import java.util.Collections;

/** Moves an insets animation on each frame and dispatches the insets between start and target (androidx.core's WindowInsetsAnimationCompat.Impl21). */
public final class InsetsUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final InsetsAnimation animation;
    private final InsetsState target;
    private final InsetsState starting;
    private final int typeMask;
    private final View view;

    public InsetsUpdateListener(InsetsAnimation animation, InsetsState target, InsetsState starting, int typeMask, View view) {
        this.animation = animation;
        this.target = target;
        this.starting = starting;
        this.typeMask = typeMask;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        this.animation.impl.setFraction(animator.getAnimatedFraction());
        // This is the share of the distance still to travel after interpolation: 1 at the start
        // and 0 at the end.
        float remaining = 1.0f - this.animation.impl.getInterpolatedFraction();
        // The builder is given the target insets, and the loop then overwrites each animated type.
        BaseInsetsCallback builder = new BaseInsetsCallback(this.target);
        for (int type = 1; type <= 512; type <<= 1) {
            if ((this.typeMask & type) != 0) {
                Insets to = this.target.impl.getInsets(type);
                Insets from = this.starting.impl.getInsets(type);
                // Each side is the target minus the rounded remaining gap, clamped at 0. For
                // example, going from bottom 0 to 800 at interpolated 0.25, remaining is 0.75 and
                // the bottom is 800 - 600 = 200.
                builder.applyInsets(type, Insets.of(
                        Math.max(0, to.left - (int) ((to.left - from.left) * remaining + 0.5f)),
                        Math.max(0, to.top - (int) ((to.top - from.top) * remaining + 0.5f)),
                        Math.max(0, to.right - (int) ((to.right - from.right) * remaining + 0.5f)),
                        Math.max(0, to.bottom - (int) ((to.bottom - from.bottom) * remaining + 0.5f))));
            }
        }
        InsetsAnimationDispatcher.dispatchProgress(this.view, builder.build(), Collections.singletonList(this.animation));
    }
}
