/*
 * Listens on the animator that drives an insets animation, and at its end closes the animation out
 * for the view tree.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Ends an insets animation when its animator ends (androidx.core's WindowInsetsAnimationCompat.Impl21); kind 5 is its only role. */
public final class AnimatorEndAdapter extends AnimatorListenerAdapter {
    private final InsetsAnimation animation;
    private final View view;

    public AnimatorEndAdapter(InsetsAnimation animation, View view, int kind) {
        this.animation = animation;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The fraction is forced to 1 first, so listeners told of the end read the animation as
        // complete.
        this.animation.impl.setFraction(1.0f);
        InsetsAnimationDispatcher.dispatchEnd(this.view, this.animation);
    }
}
