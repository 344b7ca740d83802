/*
 * Value object whose compareTo puts higher positions first. Removing rows in that order leaves the
 * positions of the rows still waiting unshifted.
 */
package unnamed;

import android.view.View;

/**
 * A row swiped off the list, waiting for the last swipe animation to end. Sorted by position,
 * highest first.
 */
public final class PendingDismiss implements Comparable<PendingDismiss> {
    public final int position;
    public final SwipeDirection direction;
    public final View view;

    public PendingDismiss(int position, SwipeDirection direction, View view) {
        this.position = position;
        this.direction = direction;
        this.view = view;
    }

    @Override
    public int compareTo(PendingDismiss other) {
        // For non-negative positions, comparing this=5 with other=2 gives 2-5=-3, so 5 sorts
        // before 2.
        return other.position - position;
    }
}
