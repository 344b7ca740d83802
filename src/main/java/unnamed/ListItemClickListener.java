package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.galsatro.callrecorder.ui.components.RecordList;

/**
 * A tap on a record cell of a RecordList opens or closes its playback panel (one open at a time,
 * kept by the RecordingAdapter) and tells the list's owner which recording is selected.
 */
public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final RecordList list;
    public final int kind;
    public final RecordingAdapter adapter;

    public ListItemClickListener(RecordList list, int kind, RecordingAdapter adapter) {
        this.list = list;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (item instanceof RecordingPlayer) {
            RecordingPlayer recording = (RecordingPlayer) item;
            adapter.toggle(recording);
            if (list.cellListener != null) {
                list.cellListener.setSelectedItem(recording, recording.expanded);
            }
        }
    }
}
