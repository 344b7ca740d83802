/*
 * Wraps one view, fixed at construction and never replaced.
 */
package unnamed;

import android.view.View;

/** A view from whose context the "refresh the recordings" broadcast is sent. */
public final class RecordsRefresher {
    public final View view;

    public RecordsRefresher(View view) {
        this.view = view;
    }
}
