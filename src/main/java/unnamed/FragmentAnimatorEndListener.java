/*
 * Finishes a fragment view's animator-driven transition when the animator ends. The container
 * stops holding the view for the transition, a pop also applies the operation's final state to the
 * view, and then the completion signal lets the waiting operation proceed.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public final class FragmentAnimatorEndListener extends AnimatorListenerAdapter
{
    public final SpecialEffectsInfo completion;
    public final ViewGroup container;
    public final boolean isPop;
    public final SpecialEffectsOperation operation;
    public final View view;
    
    public FragmentAnimatorEndListener(final ViewGroup container, final View view, final boolean isPop, final SpecialEffectsOperation operation, final SpecialEffectsInfo completion) {
        this.container = container;
        this.view = view;
        this.isPop = isPop;
        this.operation = operation;
        this.completion = completion;
    }
    
    @Override
    public final void onAnimationEnd(final Animator animator) {
        final ViewGroup container = this.container;
        final View view = this.view;
        // This pairs with an earlier startViewTransition, so that the container can release the
        // view once the animation has finished.
        container.endViewTransition(view);
        if (this.isPop) {
            FormatUtils.applyState(view, this.operation.finalState);
        }
        this.completion.complete();
        // Level 2 is Log.VERBOSE, so this message appears only when verbose logging is on for the
        // FragmentManager tag.
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animator from operation " + this.operation + " has ended.");
        }
    }
}
