/*
 * Watches window insets on a view and, once the view is laid out, turns a change in them into an
 * insets animation before passing the insets on. The constructor snapshots the root insets into
 * lastInsets with a builder chosen by SDK level. Each callback compares the new insets with that
 * snapshot per type bit, builds an InsetsAnimation with bounds, interpolator and duration, and
 * starts a ValueAnimator at the next pre-draw. In most branches lastInsets then becomes the new
 * insets, and the insets go to the view's own handler unless the view carries the
 * tag_on_apply_window_listener tag.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.Interpolator;

import androidx.core.graphics.Insets;
import androidx.core.view.OneShotPreDrawListener;

import com.puliyal.SquareCircle.R;

import j$.util.Objects;

import java.util.WeakHashMap;

/**
 * Starts an insets animation when the window insets of a laid out view change,
 * then passes the insets on to the view.
 */
public final class WindowInsetsApplier implements View.OnApplyWindowInsetsListener{
    public InsetsState lastInsets;
    public final InsetsAnimationCallback owner;

    public WindowInsetsApplier(View view, InsetsAnimationCallback owner) {
        this.owner = owner;

        final WeakHashMap tags = ViewAnimations.tags;
        InsetsState rootWindowInsets = RootInsets.of(view);

        InsetsState copy = null;
        if (rootWindowInsets != null) {
            final int i = Build.VERSION.SDK_INT;
            // The root insets are copied with the builder for the running SDK level: 34 and up, 30
            // to 33, 29, or the legacy one below; with no root insets lastInsets stays null.
            copy = (i >= 34 ? new InsetsCallback(rootWindowInsets)
                    : i >= 30 ? new InsetsBuilderApi30(rootWindowInsets)
                    : i >= 29 ? new InsetsBuilderApi29(rootWindowInsets)
                    : new InsetsBuilderLegacy(rootWindowInsets)).build();
        }

        this.lastInsets = copy;
    }
    @Override
    public final WindowInsets onApplyWindowInsets(final View view, final WindowInsets windowInsets) {
        // Before layout there is nothing to animate, so the insets are only recorded and passed
        // through.
        if (!view.isLaidOut()) {
            this.lastInsets = InsetsState.wrap(windowInsets, view);
            // With that tag present the insets are returned unchanged instead of going to the
            // view's own onApplyWindowInsets; each exit below follows the same rule.
            if (view.getTag(R.id.tag_on_apply_window_listener) != null) {
                return windowInsets;
            }
            return view.onApplyWindowInsets(windowInsets);
        }

        final InsetsState current = InsetsState.wrap(windowInsets, view);
        final InsetsImpl currentImpl = current.impl;

        InsetsState previous;
        InsetsState stored = this.lastInsets;
        // With no stored snapshot the root insets serve as the previous state and are kept.
        if (stored == null) {
            final WeakHashMap tags = ViewAnimations.tags;
            previous = RootInsets.of(view);
            this.lastInsets = previous;
        } else {
            previous = stored;
        }

        // With no previous state no comparison is possible, so the current insets become the
        // baseline.
        if (previous == null) {
            this.lastInsets = current;
            if (view.getTag(R.id.tag_on_apply_window_listener) != null) {
                return windowInsets;
            }
            return view.onApplyWindowInsets(windowInsets);
        }

        final InsetsAnimationCallback callback = InsetsAnimationDispatcher.getCallback(view);
        // Insets equal to the ones the view's callback already dispatched are passed through
        // without a new animation, and lastInsets is left as it was.
        if (callback != null && Objects.equals(callback.dispatchedInsets, current)) {
            if (view.getTag(R.id.tag_on_apply_window_listener) != null) {
                return windowInsets;
            }
            return view.onApplyWindowInsets(windowInsets);
        }

        // Collect the inset types that grew and the ones that shrank
        final int[] increased = new int[1];
        final int[] decreased = new int[1];

        final InsetsState lastInsets = this.lastInsets;
        // n takes the ten single-bit type masks 1, 2, 4 up to 512, and each type is compared side
        // by side with the stored insets.
        for (int n = 1; n <= 512; n <<= 1) {
            final Insets newSide = currentImpl.getInsets(n);
            final Insets oldSide = lastInsets.impl.getInsets(n);
            final int newLeft = newSide.left;
            final int newBottom = newSide.bottom;
            final int newRight = newSide.right;
            final int newTop = newSide.top;
            final int oldLeft = oldSide.left;
            final int oldBottom = oldSide.bottom;
            final int oldRight = oldSide.right;
            final int oldTop = oldSide.top;
            final boolean grew = newLeft > oldLeft || newTop > oldTop || newRight > oldRight || newBottom > oldBottom;
            final boolean shrank = newLeft < oldLeft || newTop < oldTop || newRight < oldRight || newBottom < oldBottom;


            // A type counts only when it moved one way: if one side grew while another shrank, or
            // nothing changed, it lands in neither mask. Bottom going from 0 to 800 with the other
            // sides equal sets that bit in increased.
            if (grew != shrank) {
                if (grew) {
                    final int[] increasedMask = increased;
                    increasedMask[0] |= n;
                }
                else {
                    final int[] decreasedMask = decreased;
                    decreasedMask[0] |= n;
                }
            }
        }

        final int changedTypes = increased[0] | decreased[0];

        // No changed type means no animation; the new insets simply replace the snapshot.
        if (changedTypes == 0) {
            this.lastInsets = current;
            if (view.getTag(R.id.tag_on_apply_window_listener) != null) {
                return windowInsets;
            }
            return view.onApplyWindowInsets(windowInsets);
        }

        final InsetsState previousInsets = this.lastInsets;

        Interpolator interpolator = null;
        // The interpolator is chosen by priority: growth in bit 0x8, then shrinking in 0x8, then
        // growth in any bit of 0x207 (1, 2, 4 and 0x200), then shrinking there; otherwise it stays
        // null.
        if ((increased[0] & 0x8) != 0x0) {
            interpolator = InsetsAnimationDispatcher.imeShowInterpolator;
        }
        else if ((decreased[0] & 0x8) != 0x0) {
            interpolator = InsetsAnimationDispatcher.imeHideInterpolator;
        }
        else if ((increased[0] & 0x207) != 0x0) {
            interpolator = InsetsAnimationDispatcher.showInterpolator;
        }
        else if ((decreased[0] & 0x207) != 0x0) {
            interpolator = InsetsAnimationDispatcher.hideInterpolator;
        }
        long durationMillis;
        // Any change in bit 0x8 gives 160 ms, every other change 250 ms.
        if ((changedTypes & 0x8) != 0x0) {
            durationMillis = 160L;
        }
        else {
            durationMillis = 250L;
        }

        final InsetsAnimation animation = new InsetsAnimation(changedTypes, interpolator, durationMillis);
        // The animation starts at fraction 0, and the ValueAnimator runs from 0 to 1 over the
        // animation's duration.
        animation.impl.setFraction(0.0f);

        final ValueAnimator duration = ValueAnimator.ofFloat(new float[] { 0.0f, 1.0f }).setDuration(animation.impl.getDurationMillis());

        final Insets currentBounds = currentImpl.getInsets(changedTypes);
        final Insets previousBounds = previousInsets.impl.getInsets(changedTypes);

        // The bounds take the per-side minimum and maximum of the combined insets of the changed
        // types; bottom 0 before and 800 after gives 0 and 800.
        final int minLeft = Math.min(currentBounds.left, previousBounds.left);
        final int minTop = Math.min(currentBounds.top, previousBounds.top);
        final int minRight = Math.min(currentBounds.right, previousBounds.right);
        final int minBottom = Math.min(currentBounds.bottom, previousBounds.bottom);

        final InsetsBounds keyset = new InsetsBounds(Insets.of(minLeft, minTop, minRight, minBottom), Insets.of(Math.max(currentBounds.left, previousBounds.left), Math.max(currentBounds.top, previousBounds.top), Math.max(currentBounds.right, previousBounds.right), Math.max(currentBounds.bottom, previousBounds.bottom)));

        // Prepare is dispatched before the animator gets its listeners and is scheduled to start.
        InsetsAnimationDispatcher.dispatchPrepare(view, animation, current, false);

        // Update ticks go to InsetsUpdateListener with the animation, both insets, the changed
        // types and the view; AnimatorEndAdapter handles the animator's end.
        duration.addUpdateListener(new InsetsUpdateListener(animation, current, previousInsets, changedTypes, view));
        duration.addListener(new AnimatorEndAdapter(animation, view, 5));

        // The start waits for the view's next pre-draw, while the snapshot moves to the new insets
        // right away so a later callback compares against them.
        OneShotPreDrawListener.add(view, new AnimationStartRunnable(view, animation, keyset, duration, 1, false));
        this.lastInsets = current;
        if (view.getTag(R.id.tag_on_apply_window_listener) != null) {
            return windowInsets;
        }
        return view.onApplyWindowInsets(windowInsets);
    }
}
