/*
 * Tracks one row per gesture. ACTION_DOWN finds the touched child and its list position.
 * ACTION_MOVE starts a swipe once the sideways travel passes the touch slop, then moves and fades
 * the row. ACTION_UP or ACTION_CANCEL either animates the row off-screen or springs it back. Each
 * dismissed row also raises pendingAnimationCount, and the end of its animation is handled by
 * SwipeAnimationListener, which gets this listener and the activity. The remaining fields hold the
 * current gesture and are reset when it ends.
 */
package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;

import com.galsatro.callrecorder.ui.components.swipeactionadapter.SwipeAnimationListener;

import java.util.ArrayList;

/**
 * Lets the rows of a list be swiped sideways. A row moved past a third of its width slides off
 * and joins pendingDismisses; a shorter swipe springs back. The direction listener hears the
 * direction while the finger moves, and neutral once the rows are back.
 */
public final class SwipeTouchListener implements View.OnTouchListener {

    /**
     * dismissing is false for every report during a drag, and true only when a row is released
     * past the dismiss distance.
     */
    public interface DirectionListener {
        void onDirectionChanged(SwipeDirection direction, boolean dismissing);
    }

    public final AbsListView listView;
    public final SwipeActionAdapter adapter;
    public final DirectionListener directionListener;
    public final BaseActivity activity;
    public final ArrayList<PendingDismiss> pendingDismisses = new ArrayList<>();
    /**
     * Pixel distance the finger must move sideways before a drag counts as a swipe.
     */
    public final int touchSlop;
    /**
     * Raised by one for each row sent off by a dismiss.
     */
    public int pendingAnimationCount = 0;
    /** Position of the row being swiped, -1 when none. */
    public int activePosition = -1;
    public View activeView;
    /**
     * Raw screen x of the press; every deltaX is measured from it.
     */
    public float downX;
    /**
     * True from the move that passes the slop until the gesture ends.
     */
    public boolean swiping = false;
    /**
     * The direction last reported while moving, so the listener hears only changes.
     */
    public SwipeDirection direction = SwipeDirection.DIRECTION_NEUTRAL;

    public SwipeTouchListener(AbsListView listView, SwipeActionAdapter adapter, DirectionListener directionListener, BaseActivity activity) {
        this.listView = listView;
        this.adapter = adapter;
        this.directionListener = directionListener;
        this.activity = activity;
        this.touchSlop = ViewConfiguration.get(listView.getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Cleared first, so a press outside every row leaves no row to swipe.
                activeView = null;
                Rect rect = new Rect();
                for (int i = 0; i < listView.getChildCount(); i++) {
                    View child = listView.getChildAt(i);
                    child.getHitRect(rect);
                    // The first child whose hit rect contains the press becomes the active row.
                    if (rect.contains((int) event.getX(), (int) event.getY())) {
                        activeView = child;
                        activePosition = listView.getPositionForView(child);
                        downX = event.getRawX();
                        break;
                    }
                }
                // Returns false so the list still handles the press and can scroll or click if no
                // swipe follows.
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                if (activeView == null) {
                    return false;
                }
                float deltaX = event.getRawX() - downX;
                // Example: with a slop of 16 px, a 10 px move leaves the list in charge. At 17 px
                // the swipe starts, and the row follows the full 17 px, not 1 px, because deltaX
                // is not reduced by the slop.
                if (!swiping && Math.abs(deltaX) > touchSlop) {
                    swiping = true;
                    // Keeps the list's parents from taking over the gesture once the swipe is
                    // claimed.
                    listView.requestDisallowInterceptTouchEvent(true);
                    // The list drops the press it started, so no tap or long press follows the swipe.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    listView.onTouchEvent(cancel);
                }
                if (swiping) {
                    activeView.setTranslationX(deltaX);
                    // Alpha falls linearly with distance. On a 300 px row, a 150 px drag gives
                    // 0.5, and 300 px or more gives 0.
                    activeView.setAlpha(1f - Math.min(1f, Math.abs(deltaX) / activeView.getWidth()));
                    SwipeDirection now = directionOf(deltaX, activeView.getWidth());
                    if (now != direction) {
                        direction = now;
                        directionListener.onDirectionChanged(now, false);
                    }
                    // Consumes the move, so the list does not scroll while a row is being dragged.
                    return true;
                }
                return false;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // A tap or a vertical scroll never set swiping, so it ends here and the event is
                // left to the list.
                if (!swiping || activeView == null) {
                    activeView = null;
                    return false;
                }
                float deltaX = event.getRawX() - downX;
                // Only a real ACTION_UP can dismiss; a cancel always springs back. On a 300 px
                // row, the release must be more than 100 px from the press.
                boolean dismiss = event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(deltaX) > activeView.getWidth() / 3f;
                if (dismiss) {
                    // The direction stored is the one set on the last move.
                    pendingDismisses.add(new PendingDismiss(activePosition, direction, activeView));
                    pendingAnimationCount++;
                    directionListener.onDirectionChanged(direction, true);
                    // The row slides a full width toward the side it was dragged while fading out.
                    activeView.animate().translationX(deltaX > 0 ? activeView.getWidth() : -activeView.getWidth()).alpha(0f)
                            .setListener(new SwipeAnimationListener(this, activity));
                } else {
                    // ViewPropertyAnimator keeps its listener between animations, so clearing it
                    // stops a listener set for an earlier dismiss from firing for this
                    // spring-back.
                    activeView.animate().translationX(0f).alpha(1f).setListener(null);
                    directionListener.onDirectionChanged(SwipeDirection.DIRECTION_NEUTRAL, false);
                    // After a dismiss, activePosition is not reset here and still holds the
                    // dismissed row's position.
                    activePosition = -1;
                }
                direction = SwipeDirection.DIRECTION_NEUTRAL;
                swiping = false;
                activeView = null;
                return true;
            }
            default:
                return false;
        }
    }

    /** Past two thirds of the row's width a swipe counts as far. */
    public static SwipeDirection directionOf(float deltaX, int width) {
        // Only an offset of exactly zero is neutral; any other value is left or right.
        if (deltaX == 0) {
            return SwipeDirection.DIRECTION_NEUTRAL;
        }
        // Example: width 300 gives a 200 px threshold, so deltaX 150 is RIGHT, 250 is FAR_RIGHT
        // and -250 is FAR_LEFT.
        boolean far = Math.abs(deltaX) > width * 2 / 3f;
        if (deltaX > 0) {
            return far ? SwipeDirection.DIRECTION_FAR_RIGHT : SwipeDirection.DIRECTION_RIGHT;
        }
        return far ? SwipeDirection.DIRECTION_FAR_LEFT : SwipeDirection.DIRECTION_LEFT;
    }
}
