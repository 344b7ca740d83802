/*
 * Gives a toolbar action bar's menu callback the Toolbar view, reached through the decor, and the
 * window callback to notify.
 */
package unnamed;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/** What a toolbar action bar's menu callback asks of it: its toolbar and the window callback. */
public interface ToolbarActionBarHost {
    DecorToolbar getDecorToolbar();

    Window.Callback getWindowCallback();

    /** The toolbar decor of the action bar. */
    interface DecorToolbar {
        Toolbar getToolbarView();
    }
}
