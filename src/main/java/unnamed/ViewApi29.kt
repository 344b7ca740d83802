/*
 * Computes a view's fitted system-window insets into the given rects by handing the call to
 * AppCompat's ViewUtils.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.appcompat.widget.ViewUtils

/** From API 29 the view computes its fitted insets itself (AppCompat's ViewUtils does the call). */
object ViewApi29 {
    fun computeInsets(bounds: Rect, contentInsets: Rect, view: View) {
        ViewUtils.computeFitSystemWindows(view, bounds, contentInsets)
    }
}
