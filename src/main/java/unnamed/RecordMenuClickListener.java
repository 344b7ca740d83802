package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

/**
 * The recording cell's popup menu: its owner is the cell's menu-button ClickActionHandler (14),
 * whose target is the RecordCell. MultiRoleAdapter kind 17 carries out the chosen item.
 */
public final class RecordMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final ClickActionHandler owner;

    public RecordMenuClickListener(ClickActionHandler owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return new MultiRoleAdapter(this, 17).handleMenuItem(null, item);
    }
}
