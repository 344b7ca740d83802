/*
 * Holds a fast scroller's fade state and an animator that runs from 0 to 1. Other code reads and
 * sets both.
 */
package unnamed;

import android.animation.ValueAnimator;

/**
 * A fast scroller's show/hide animation: state 0 hidden, 1 showing, 2 shown, 3 hiding; the posted
 * hide (SwitchRunnable kind 20) fades it out over 500 ms.
 */
public final class FadeController {
    public final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
    public int state;
}
