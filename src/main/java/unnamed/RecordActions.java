/*
 * Callbacks a recordings list uses to reach its owner; the items are RecordingPlayer objects, and
 * the delete dialog reports back through a ConfirmListener.
 */
package unnamed;

/**
 * What a RecordList asks of its owner: selection, sharing, deleting, and the selection mode.
 */
public interface RecordActions {
    boolean hasMultipleItems();

    void setSelectedItem(RecordingPlayer item, boolean selected);

    /** Shares the given recordings. */
    void onItemsChosen(RecordingPlayer[] items);

    /** Asks before deleting the given recordings; the callback hears the outcome. */
    void showItemsDialog(RecordingPlayer[] items, ConfirmListener callback);

    /** Turns the selection mode on or off. */
    void setBusy(boolean busy);
}
