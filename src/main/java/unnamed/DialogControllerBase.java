/*
 * Subclasses receive only the activity, fixed at construction; the PlayerPanel methods are left
 * for them to implement.
 */
package unnamed;

import android.app.Activity;

/** A dialog that runs on its activity's UI thread: kind 13 of TargetRunnable shows its state, kind 14 closes it. */
public abstract class DialogControllerBase implements PlayerPanel {
    public final Activity activity;

    public DialogControllerBase(Activity activity) {
        this.activity = activity;
    }
}
