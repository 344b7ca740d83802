/*
 * Meant to be posted so it runs before the next frame. It first tells the view tree that an insets
 * animation is starting with its bounds, then starts the value animator that drives the
 * animation's progress.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/** Starts an insets animation before the next frame (androidx.core's WindowInsetsAnimationCompat.Impl21); kind 1 is its only role. */
public final class AnimationStartRunnable implements Runnable {
    private final View view;
    private final InsetsAnimation animation;
    private final InsetsBounds bounds;
    private final ValueAnimator animator;

    public AnimationStartRunnable(View view, InsetsAnimation animation, InsetsBounds bounds, ValueAnimator animator, int kind, boolean flag) {
        this.view = view;
        this.animation = animation;
        this.bounds = bounds;
        this.animator = animator;
    }

    @Override
    public void run() {
        // Listeners hear the start before the animator's first update.
        InsetsAnimationDispatcher.dispatchStart(this.view, this.animation, this.bounds);
        this.animator.start();
    }
}
