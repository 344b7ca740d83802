/*
 * Holds an item animator's change-animation state and the end listener for one side of a change. A
 * change pairs an old and a new holder with their start and end positions. Each side runs on a
 * ViewPropertyAnimator whose listener, when it finishes, restores the view and drops its holder
 * from the running list.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The change animations of a list item animator (RecyclerView's DefaultItemAnimator): the pending
 * change batches, the holders animating now and the duration, one change (old and new holder with
 * the move between them), and the listener that puts a view back when its animation ends.
 */
public final class ItemChangeAnimations {
    private ItemChangeAnimations() {
    }

    /** The animator's change state. */
    public static final class State {
        public final ArrayList<RecyclerView.ViewHolder> runningChangeAnimations = new ArrayList<>();
        public final ArrayList<ArrayList<?>> changesLists = new ArrayList<>();
        /**
         * Change animation length in milliseconds, 250 unless set otherwise.
         */
        public long changeDuration = 250;
    }

    /** One changed item: the holder that leaves, the one that comes, and the move between them. */
    public static final class AnimationItem {
        public RecyclerView.ViewHolder oldHolder;
        public RecyclerView.ViewHolder newHolder;
        public int fromX;
        public int fromY;
        public int toX;
        public int toY;
    }

    /** Kind 0 for the old view, 1 for the new one: at the end the view is put back and its holder is done. */
    public static final class AnimationListener extends AnimatorListenerAdapter {
        public final State state;
        public final AnimationItem change;
        public final ViewPropertyAnimator animator;
        public final View view;
        public final int kind;

        public AnimationListener(State state, AnimationItem change, ViewPropertyAnimator animator, View view, int kind) {
            this.state = state;
            this.change = change;
            this.animator = animator;
            this.view = view;
            this.kind = kind;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // The listener is detached first, so a later animation on the same animator does not
            // call it again.
            this.animator.setListener(null);
            // Alpha and translation go back to rest because the view may be recycled and shown for
            // another item.
            this.view.setAlpha(1.0f);
            this.view.setTranslationX(0.0f);
            this.view.setTranslationY(0.0f);
            // Kind 0 removes the old holder and any other kind the new one; remove ignores a
            // holder that is not in the list.
            this.state.runningChangeAnimations.remove(this.kind == 0 ? this.change.oldHolder : this.change.newHolder);
        }
    }
}
