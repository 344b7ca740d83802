/*
 * When handed each listener, calls one ChangeListener method with the item, chosen by kind.
 */
package unnamed;

/**
 * An item event handed to each ChangeListener of a set: kind 7 added, 12 updated, 13 removed.
 */
public final class ItemTask implements ListenerCall {
    public final FlagTreeItem item;
    public final int kind;

    public ItemTask(FlagTreeItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void callOn(Object listener) {
        // A listener of any other type makes this cast throw ClassCastException.
        ChangeListener changeListener = (ChangeListener) listener;
        // Only 7 and 12 are matched, so any other kind, not just 13, reports a removal.
        switch (this.kind) {
            case 7:
                changeListener.onItemAdded(this.item);
                return;
            case 12:
                changeListener.onItemUpdated(this.item);
                return;
            default:
                changeListener.onItemRemoved(this.item);
        }
    }
}
