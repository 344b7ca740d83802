/*
 * Walks a view tree depth-first, in child order, calling the insets-animation callback found in
 * each view's tag at each step of an animation. Prepare visits every view and records the insets
 * on each callback, but stops calling onPrepare below a callback in stop mode. Start, progress and
 * end return at such a callback and skip its whole subtree. Progress also lets each callback
 * rewrite the insets its descendants receive.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import com.puliyal.SquareCircle.R;

import java.util.List;

/** Passes the steps of an insets animation down a view tree (androidx.core's WindowInsetsAnimationCompat.Impl21). */
public final class InsetsAnimationDispatcher {
    /**
     * These are interpolators for showing and hiding the keyboard and other insets. The decelerate
     * and accelerate ones use factor 1.5 to ease out and ease in.
     */
    public static final Interpolator imeShowInterpolator = new PathInterpolator(0.0f, 1.1f, 0.0f, 1.0f);
    public static final Interpolator imeHideInterpolator = new FastOutLinearInInterpolator();
    public static final Interpolator showInterpolator = new DecelerateInterpolator(1.5f);
    public static final Interpolator hideInterpolator = new AccelerateInterpolator(1.5f);

    // A view's callback: that of the WindowInsetsApplier kept in its tag
    public static InsetsAnimationCallback getCallback(View view) {
        Object listener = view.getTag(R.id.tag_window_insets_animation_callback);
        // A tag holding any other kind of listener, or no tag, means the view has no callback.
        return listener instanceof WindowInsetsApplier ? ((WindowInsetsApplier) listener).owner : null;
    }

    public static void dispatchPrepare(View view, InsetsAnimation animation, InsetsState insets, boolean stopDispatch) {
        InsetsAnimationCallback callback = getCallback(view);
        if (callback != null) {
            // The insets are recorded even when onPrepare is skipped, so every callback below a
            // stopping one still knows them.
            callback.dispatchedInsets = insets;
            if (!stopDispatch) {
                callback.onPrepare(animation);
                // stopDispatch is passed by value, so a stop reaches only this view's subtree and
                // never its siblings; once true, it stays true for every descendant.
                stopDispatch = callback.getDispatchMode() == InsetsAnimationCallback.DISPATCH_MODE_STOP;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dispatchPrepare(group.getChildAt(i), animation, insets, stopDispatch);
            }
        }
    }

    public static void dispatchStart(View view, InsetsAnimation animation, InsetsBounds bounds) {
        InsetsAnimationCallback callback = getCallback(view);
        if (callback != null) {
            callback.onStart(animation, bounds);
            // Unlike prepare, start returns at once here, so no descendant of a stopping view
            // hears onStart.
            if (callback.getDispatchMode() == InsetsAnimationCallback.DISPATCH_MODE_STOP) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dispatchStart(group.getChildAt(i), animation, bounds);
            }
        }
    }

    public static void dispatchProgress(View view, InsetsState insets, List<InsetsAnimation> runningAnimations) {
        InsetsAnimationCallback callback = getCallback(view);
        if (callback != null) {
            // Children receive the insets this callback returns, not the ones it was given. A view
            // without a callback passes its insets on unchanged.
            insets = callback.onProgress(insets, runningAnimations);
            if (callback.getDispatchMode() == InsetsAnimationCallback.DISPATCH_MODE_STOP) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dispatchProgress(group.getChildAt(i), insets, runningAnimations);
            }
        }
    }

    public static void dispatchEnd(View view, InsetsAnimation animation) {
        InsetsAnimationCallback callback = getCallback(view);
        if (callback != null) {
            callback.onEnd(animation);
            if (callback.getDispatchMode() == InsetsAnimationCallback.DISPATCH_MODE_STOP) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dispatchEnd(group.getChildAt(i), animation);
            }
        }
    }
}
