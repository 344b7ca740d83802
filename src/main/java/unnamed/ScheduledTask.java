/*
 * run first closes the following menu's key when there is one. Then, if the hovered item is
 * enabled and has a submenu, it performs that item's identifier action on the menu.
 */
package unnamed;

/**
 * The delayed action of a hovered cascading-menu item: the menu shown after the hovered one is
 * closed, and a hovered item with a submenu opens it, keeping its menu open.
 */
public final class ScheduledTask implements Runnable {
    public final ProviderCache owner;
    public final EventEntry next;
    public final Listener item;
    public final Token menu;
    public final int kind;

    public ScheduledTask(ProviderCache owner, EventEntry next, Listener item, Token menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        // next is null when no menu follows the hovered one; then nothing is closed.
        if (this.next != null) {
            this.next.key.close();
        }
        // A disabled item, or one without a submenu, only gets the close step.
        if (this.item.isEnabled() && this.item.hasSubMenu()) {
            // 4 keeps the menu open while its submenu opens.
            this.menu.performIdentifierAction(this.item.getItemId(), 4);
        }
    }
}
