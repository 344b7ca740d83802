/*
 * Implementers write only handleMenuItem and onPanelClosed; the default methods send AppCompat's
 * selection and mode-change calls to them and pass the result back.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/** A menu's callback: item selection and mode changes, usable as AppCompat's MenuBuilder.Callback. */
public interface MenuCallback extends MenuBuilder.Callback {
    boolean handleMenuItem(MenuBuilder menu, MenuItem item);

    void onPanelClosed(MenuBuilder menu);

    @Override
    default boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return handleMenuItem(menu, item);
    }

    /**
     * Every mode change arrives at onPanelClosed.
     */
    @Override
    default void onMenuModeChange(MenuBuilder menu) {
        onPanelClosed(menu);
    }
}
