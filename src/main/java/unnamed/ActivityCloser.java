/*
 * Holds an activity together with a flag that marks whether it is still to be finished.
 */
package unnamed;

import android.app.Activity;

/** Finishes its activity later, if that is still wanted. */
public final class ActivityCloser {
    public final Activity activity;
    /**
     * False until set, so a new closer finishes nothing.
     */
    public boolean finishPending;

    public ActivityCloser(Activity activity) {
        this.activity = activity;
    }
}
