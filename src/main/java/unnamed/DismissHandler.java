/*
 * onDismiss does nothing, so closing the popup has no side effects.
 */
package unnamed;

import android.widget.PopupWindow;

/** Dismiss listener of a record popup menu; no one else needs to hear that it closed. */
public final class DismissHandler implements PopupWindow.OnDismissListener {
    @Override
    public void onDismiss() {
    }
}
