/*
 * Runs one action, picked by kind, on an activity, either as a Runnable or directly on a given
 * activity.
 */
package unnamed;

import android.app.Activity;

/** An action on an activity, picked by kind. 1: recreates it, so a changed setting (theme, language) shows. */
public final class ActivityAction implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActivityAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Works on the activity given at construction.
        runOn(this.activity);
    }

    /** Does the action on the given activity. */
    public void runOn(Activity activity) {
        // Any kind other than 1 does nothing.
        if (this.kind == 1) {
            activity.recreate();
        }
    }
}
