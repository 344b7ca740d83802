/*
 * Only holds the menu button's ClickActionHandler, so that the popup's callback can reach the
 * record cell through it.
 */
package unnamed;

/**
 * Kept in `fourth` of a record cell's popup menu (VariantHolder kind 16): its owner is the cell's
 * menu-button ClickActionHandler (14), whose target is the RecordCell. MultiRoleAdapter kind 17,
 * the popup menu's callback, carries out the chosen item.
 */
public final class RecordMenuClickListener {
    public final ClickActionHandler owner;

    public RecordMenuClickListener(ClickActionHandler owner) {
        this.owner = owner;
    }
}
