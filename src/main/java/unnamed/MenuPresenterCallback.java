/*
 * Implementers write onMenuClosed and onPanelOpened, and AppCompat's close and submenu calls reach
 * them with the same arguments.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/** Hears a menu presenter close a menu or open a submenu; usable as AppCompat's MenuPresenter.Callback. */
public interface MenuPresenterCallback extends MenuPresenter.Callback {
    void onMenuClosed(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onPanelOpened(MenuBuilder subMenu);

    @Override
    default void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        onMenuClosed(menu, allMenusAreClosing);
    }

    @Override
    default boolean onOpenSubMenu(MenuBuilder subMenu) {
        // Its boolean, whether the submenu was handled, becomes onOpenSubMenu's result.
        return onPanelOpened(subMenu);
    }
}
