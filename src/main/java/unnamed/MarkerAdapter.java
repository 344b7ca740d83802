/*
 * Callers fill items with RecordingPlayer objects, and getView binds each one to a RecordCell
 * using the store, expand toggle and sharing state from adapterState. The panel is read from
 * mapDelegate and cast to RecordMapPanel on every use, so that field must hold one. refresh and
 * refreshSelection only pass the call on to that panel.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galsatro.callrecorder.ui.components.RecordCell;

import java.util.ArrayList;

/**
 * The recordings under the selected marker or cluster, as record cells in the map's sliding panel.
 */
public final class MarkerAdapter extends BaseAdapter {
    public final AdapterState adapterState;
    /** Its panel is the RecordMapPanel showing this adapter. */
    public final MapDelegate mapDelegate;
    public final ArrayList items = new ArrayList();
    public CallRecordingActionHandler cellFactory;

    public MarkerAdapter(AdapterState adapterState, MapDelegate mapDelegate) {
        this.adapterState = adapterState;
        this.mapDelegate = mapDelegate;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * Row ids are the recordings' own ids, and hasStableIds is true, so the list can keep rows
     * matched to recordings when the data changes.
     */
    @Override
    public long getItemId(int position) {
        return ((RecordingPlayer) items.get(position)).getId();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordMapPanel panel = (RecordMapPanel) mapDelegate.panel;
        // One handler is made on the first getView and shared by every cell after that; it gets
        // this adapter and the panel's activity.
        if (cellFactory == null) {
            cellFactory = new CallRecordingActionHandler(this, panel.activity);
        }
        RecordCell cell = convertView instanceof RecordCell ? (RecordCell) convertView : RecordCell.create(panel.activity, cellFactory);
        // A reused cell may still hold another row's state, so the store and toggle are set again
        // before bind.
        cell.recordingStore = adapterState.recordingStore;
        cell.expandToggle = adapterState.recordingStore.expandToggle;
        cell.bind((RecordingPlayer) items.get(position), adapterState.controller.sharing, true);
        return cell;
    }

    /** Fits the sliding panel to the number of recordings and opens or hides it. */
    public void refresh() {
        RecordMapPanel panel = (RecordMapPanel) mapDelegate.panel;
        panel.updateAnchor();
        panel.updatePanelState(false);
    }

    /** Redraws the markers to show which recordings are selected. */
    public void refreshSelection() {
        ((RecordMapPanel) mapDelegate.panel).updateSelection(null, true, false);
    }
}
