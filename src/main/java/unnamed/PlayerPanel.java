/*
 * Two no-argument callbacks for the dialog's host; neither returns a result.
 */
package unnamed;

/**
 * The rewarded-video ("premium for a video") dialog: kind 13 shows its state, kind 14 closes it
 * when no video can be shown.
 */
public interface PlayerPanel {
    void refreshState();

    void applyPendingChanges();
}
