/*
 * Immutable bundle of the container, the view that left it and the SpecialEffectsInfo to complete;
 * all three are fixed when built.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** A view whose transition out of its container has ended, and the effect to mark complete. */
public final class TransitionEnd {
    public final ViewGroup container;
    public final View view;
    public final SpecialEffectsInfo signal;

    public TransitionEnd(ViewGroup container, View view, SpecialEffectsInfo signal) {
        this.container = container;
        this.view = view;
        this.signal = signal;
    }
}
