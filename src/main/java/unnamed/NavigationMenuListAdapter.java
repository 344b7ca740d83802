/*
 * Wraps the presenter that made it and forwards the checking of an item to the presenter's
 * setCheckedItem; updateSuspended starts false.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuItemImpl;

/** The item list of a navigation menu: which item is checked, and whether updates wait. */
public final class NavigationMenuListAdapter {
    public final NavigationMenuController presenter;
    public boolean updateSuspended;

    public NavigationMenuListAdapter(NavigationMenuController presenter) {
        this.presenter = presenter;
    }

    public void setCheckedItem(MenuItemImpl item) {
        this.presenter.setCheckedItem(item);
    }
}
