/*
 * Holds the one activity a flow works on.
 */
package unnamed;

import android.app.Activity;

/** The activity a flow acts on. */
public final class ActivityRef {
    public final Activity target;

    public ActivityRef(Activity target) {
        this.target = target;
    }
}
