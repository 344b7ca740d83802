package unnamed;

public interface ChangeListener {
    void onChanged();
    void onVisibilityChanged(boolean state);
    void onEnabledChanged(boolean state);
    void onItemAdded(TrackedItem item);
    void onItemRemoved(TrackedItem item);
    void onItemUpdated(TrackedItem item);
}
