/*
 * Implementers get the menu's Token and the MenuItem the pointer left.
 */
package unnamed;

import android.view.MenuItem;

/** Hears the pointer leaving an item of a cascading menu (appcompat's MenuItemHoverListener.onItemHoverExit). */
public interface MenuActionHandler {
    void onMenuAction(Token menu, MenuItem item);
}
