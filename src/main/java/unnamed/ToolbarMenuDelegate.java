/*
 * Base for a toolbar action bar: subclasses supply the menu, and windowCallback is assigned after
 * construction.
 */
package unnamed;

import android.view.Menu;
import android.view.Window;

/** A toolbar action bar: its menu is rebuilt through the window callback. */
public abstract class ToolbarMenuDelegate {
    public Window.Callback windowCallback;

    public abstract Menu getMenu();
}
