/*
 * Whichever button is pressed, a click calls helper.migrate with the stored activity and null as
 * the second argument. The stored activity and helper are fixed at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/** Kind 1: moves the recordings back to the app's own folder (the "internal" button). */
public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    public final StorageMigrationHelper helper;
    public final Activity activity;

    public DialogClickDispatcher(StorageMigrationHelper helper, int kind, Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.helper.migrate(this.activity, null);
    }
}
