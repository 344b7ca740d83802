/*
 * Forwards each animation frame's value to the button. Kind is stored but does not change the
 * behaviour.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.galsatro.callrecorder.ui.components.AutoCloseButton;

/** Kind 0: draws the close button's countdown ring at the animator's value (degrees). */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AutoCloseButton button;
    public final int kind;

    public ProgressUpdateListener(AutoCloseButton button, int kind) {
        this.button = button;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be an Integer, so the animator has to be built with ofInt; a
        // float animator would throw ClassCastException here.
        this.button.setProgress((Integer) animation.getAnimatedValue());
    }
}
