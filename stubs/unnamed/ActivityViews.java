// Stand-in for the Facebook SDK's view helper (AppEventUtility.getRootView).
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public final class ActivityViews {
    private ActivityViews() {
    }

    /** The root view of the activity's window, or null without an activity or window. */
    public static View getRootView(Activity activity) {
        if (activity == null) {
            return null;
        }
        Window window = activity.getWindow();
        return window == null ? null : window.getDecorView().getRootView();
    }
}
