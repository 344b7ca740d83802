/*
 * Finds the tapped item by its position, toggles its panel through expandToggle, then reports the
 * recording with its new expanded state to the list's cellListener.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.galsatro.callrecorder.ui.components.RecordList;

/**
 * A tap on a record cell of a RecordList opens or closes its playback panel (one open at a time,
 * kept by the ExpandToggle) and tells the list's owner which recording is selected.
 */
public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final RecordList list;
    public final int kind;
    public final ExpandToggle expandToggle;

    public ListItemClickListener(RecordList list, int kind, ExpandToggle expandToggle) {
        this.list = list;
        this.kind = kind;
        this.expandToggle = expandToggle;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // Items that aren't recordings are ignored: no toggle and no report.
        if (item instanceof RecordingPlayer) {
            RecordingPlayer recording = (RecordingPlayer) item;
            expandToggle.toggle(recording);
            // toggle has already run, so expanded holds the state after the tap; with no
            // cellListener set, the tap only toggles.
            if (list.cellListener != null) {
                list.cellListener.setSelectedItem(recording, recording.expanded);
            }
        }
    }
}
