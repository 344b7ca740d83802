/*
 * Base for a view's insets-animation callback. Subclasses receive the prepare, start, progress and
 * end steps, and the dispatch mode decides whether the view's descendants also receive them.
 */
package unnamed;

import java.util.List;

/** Follows the window-insets animations of a view (androidx.core's WindowInsetsAnimationCompat.Callback). */
public abstract class InsetsAnimationCallback {
    /**
     * In this mode the dispatcher stops at this view, and its descendants get no further callback
     * calls.
     */
    public static final int DISPATCH_MODE_STOP = 0;

    // The insets last dispatched to this callback, so that they are not animated again
    public InsetsState dispatchedInsets;
    private final int dispatchMode;

    public InsetsAnimationCallback(int dispatchMode) {
        this.dispatchMode = dispatchMode;
    }

    public final int getDispatchMode() {
        return this.dispatchMode;
    }

    public abstract void onPrepare(InsetsAnimation animation);

    public abstract void onStart(InsetsAnimation animation, InsetsBounds bounds);

    public abstract InsetsState onProgress(InsetsState insets, List<InsetsAnimation> runningAnimations);

    public abstract void onEnd(InsetsAnimation animation);
}
