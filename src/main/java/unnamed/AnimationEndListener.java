/*
 * Ties the end of an AutoCloseButton's countdown animator to a follow-up action.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.galsatro.callrecorder.ui.components.AutoCloseButton;

/** When the close button's countdown animation ends, it forgets it and runs the action. */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final AutoCloseButton button;
    public final Runnable action;

    public AnimationEndListener(AutoCloseButton button, Runnable action) {
        this.button = button;
        this.action = action;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Cleared first, so the action already sees no countdown running. onAnimationEnd also
        // follows a cancel(), so a cancelled countdown runs the action too.
        this.button.progressAnimator = null;
        this.action.run();
    }
}
