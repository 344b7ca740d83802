/*
 * Holds only the activity and shows nothing by itself.
 */
package unnamed;

import android.app.Activity;

/** A promotion dialog and the activity it shows over. */
public final class PromoDialog {
    public final Activity activity;

    public PromoDialog(Activity activity) {
        this.activity = activity;
    }
}
