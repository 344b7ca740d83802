/*
 * Walks a view tree depth first and sets the enabled state of every view, each parent before its
 * children.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * View tree helpers.
 */
public final class ViewUtils {

    /** Enables or disables the view and every view below it. */
    public static void setEnabledRecursively(View view, boolean enabled) {
        view.setEnabled(enabled);
        // A view that is not a ViewGroup ends the recursion, because only ViewGroups have children
        // to visit.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setEnabledRecursively(group.getChildAt(i), enabled);
            }
        }
    }
}
