package unnamed;

/**
 * Receives general change events, visibility and enabled toggles, and add, remove and update
 * events for single FlagTreeItem entries.
 */
public interface ChangeListener {
    void onChanged();
    void onVisibilityChanged(boolean state);
    void onEnabledChanged(boolean state);
    void onItemAdded(FlagTreeItem item);
    void onItemRemoved(FlagTreeItem item);
    void onItemUpdated(FlagTreeItem item);
}
