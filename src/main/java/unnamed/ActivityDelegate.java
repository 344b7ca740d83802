/*
 * Holds the state used to fit the action-mode bar inside the window.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionBarContextView;

/**
 * The part of AppCompat's activity delegate that fits the action-mode bar to the window insets: the
 * bar, two scratch rects, the sub-decor it measures against and whether action modes overlay.
 */
public final class ActivityDelegate {
    public ActionBarContextView contextView;
    /**
     * The two rects are reused on each pass instead of being allocated again.
     */
    public Rect windowRect;
    public Rect contentRect;
    public ViewGroup rootGroup;
    /**
     * When true, action modes draw over the content instead of pushing it down.
     */
    public boolean overlaid;
}
