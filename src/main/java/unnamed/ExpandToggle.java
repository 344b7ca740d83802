/*
 * Tracks the one expanded recording for an activity. toggle collapses the previous recording
 * before expanding another.
 */
package unnamed;

import android.app.Activity;

/**
 * Keeps at most one recording of a screen expanded: expanding one collapses the one before.
 */
public final class ExpandToggle {
    public final Activity activity;
    public RecordingPlayer expanded;

    public ExpandToggle(Activity activity) {
        this.activity = activity;
    }

    /** Expands the recording, or collapses it when it is the expanded one. */
    public void toggle(RecordingPlayer recording) {
        // Collapses only when this is the tracked recording and it is still expanded; if it was
        // collapsed somewhere else, the call expands it again.
        if (expanded == recording && recording.expanded) {
            recording.setExpanded(false);
            expanded = null;
            return;
        }
        // For example, with A expanded, toggle(B) collapses A and tracks B; calling toggle(B)
        // again collapses B and clears the field.
        if (expanded != null && expanded != recording) {
            expanded.setExpanded(false);
        }
        expanded = recording;
        recording.setExpanded(true);
    }
}
