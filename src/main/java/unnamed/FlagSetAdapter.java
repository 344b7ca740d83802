/*
 * Turns each ChangeListener event into a callback object and passes it to the inherited dispatch,
 * over the set given to the superclass. A change with no arguments uses the shared
 * StaticCallback.ON_CHANGED. Boolean events are wrapped in FlagCallback with tag 3 or 4, and item
 * events in ItemTask with tag 7, 13 or 12.
 */
package unnamed;

import java.util.Set;

public final class FlagSetAdapter extends ListenerDispatcher implements ChangeListener {

    public FlagSetAdapter(Set set) {
        super(set);
    }

    @Override
    public final void onChanged() {
        dispatch(StaticCallback.ON_CHANGED);
    }

    @Override
    public final void onVisibilityChanged(boolean b) {
        dispatch(new FlagCallback(3,b));
    }

    @Override
    public final void onEnabledChanged(boolean b) {
        dispatch(new FlagCallback(4,b));
    }

    @Override
    public final void onItemAdded(final FlagTreeItem flagTreeItem) {
        dispatch(new ItemTask(flagTreeItem,7));
    }

    @Override
    public final void onItemRemoved(final FlagTreeItem flagTreeItem) {
        dispatch(new ItemTask(flagTreeItem,13));
    }

    @Override
    public final void onItemUpdated(final FlagTreeItem flagTreeItem) {
        dispatch(new ItemTask(flagTreeItem,12));
    }
}
