/*
 * Routes actions on a single recording from a list row to the controller that owns the list, in
 * one of two modes fixed by the constructor: a RecordListAdapter (mode 0) or a MarkerAdapter (mode
 * 1). Each callback casts source back to the adapter type its mode implies and reaches the
 * controller through it: owner or viewCallback for the record list, adapterState.controller or
 * mapDelegate.panel for the markers. Actions that take several recordings are called with a
 * one-element array. Changes to an item refresh only that item's row, found by its position in the
 * adapter's items.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.androidmapsextensions.MapView;
import com.galsatro.callrecorder.ui.activities.MainActivity;
import com.google.android.gms.maps.model.LatLng;
import com.puliyal.SquareCircle.R;

import java.text.DateFormat;
import java.util.Locale;

public final class CallRecordingActionHandler extends ListItemBase
{
    // 0: backed by a RecordListAdapter, otherwise by a MarkerAdapter.
    public final int mode;
    /**
     * Stored as BaseAdapter so both constructors share one field; every callback relies on mode to
     * cast it back to the right adapter type.
     */
    public final BaseAdapter source;
    
    public CallRecordingActionHandler(final RecordListAdapter source, final Activity activity) {
        // The record-list constructor passes true to ListItemBase and the marker constructor
        // passes false, so this flag and mode always agree.
        super(activity, true);
        this.mode = 0;
        this.source = (BaseAdapter)source;
    }
    
    public CallRecordingActionHandler(final MarkerAdapter source, final Activity activity) {
        super(activity, false);
        this.mode = 1;
        this.source = (BaseAdapter)source;
    }
    
    private void onRecordingClick(final RecordingPlayer recordingPlayer) {
    }
    
    @Override
    public void onRecordingAction(final RecordingPlayer o) {
        switch (this.mode) {
        case 0: {
            final RecordingManager owner = ((RecordListAdapter)this.source).owner;
            // Wraps the owner in a ComponentHolder with code 23 and asks UiUtils to confirm just
            // this recording; the map branch sends the same request through its controller.
            UiUtils.confirmRecordings(new ComponentHolder(owner, null, 23, false), owner.activity, false, new RecordingPlayer[] { o });
            return;
        }
        default: {
            final AdapterState state = ((MarkerAdapter)this.source).adapterState;
            UiUtils.confirmRecordings(new ComponentHolder(state.controller, null, 23, false), state.controller.activity, false, new RecordingPlayer[] { o });
            return;
        }
        }
    }
    
    @Override
    public void onRecordingPlaying(final RecordingPlayer recordingPlayer) {
        switch (this.mode) {
        case 0: {
            final ControllerRef viewCallback = ((RecordListAdapter)this.source).viewCallback;
            // A null viewCallback means no ContactController is attached, so playback is skipped
            // instead of failing; the map branch has no such check and needs mapDelegate.panel to
            // be set.
            if (viewCallback != null) {
                ((ContactController)viewCallback.controller).callbacks.listener.playRecording(recordingPlayer);
            }
            return;
        }
        default: {
            ((RecordMapPanel)((MarkerAdapter)this.source).mapDelegate.panel).callbacks.listener.playRecording(recordingPlayer);
            return;
        }
        }
    }
    
    @Override
    public void onRecordingRemoved(final RecordingPlayer recordingPlayer) {
        switch (this.mode) {
        case 0: {
            final RecordListAdapter recordListAdapter = (RecordListAdapter)this.source;
            final ControllerRef viewCallback = recordListAdapter.viewCallback;
            if (viewCallback != null) {
                // Only the changed row is refreshed, at the recording's position in items, rather
                // than the whole list.
                final int index = CollectionHelper.indexOf(recordListAdapter.items, recordingPlayer);
                ((ContactController)viewCallback.controller).itemList.refreshItem(index);
            }
            return;
        }
        default: {
            final MarkerAdapter markerAdapter = (MarkerAdapter)this.source;
            ((RecordMapPanel)markerAdapter.mapDelegate.panel).recordList.refreshItem(markerAdapter.items.indexOf(recordingPlayer));
            return;
        }
        }
    }
    
    @Override
    public void onRecordingFlagChanged(final RecordingPlayer recordingPlayer, final boolean b) {
        switch (this.mode) {
        case 0: {
            ((RecordListAdapter)this.source).owner.changeCallee(recordingPlayer, b);
            return;
        }
        default: {
            ((MarkerAdapter)this.source).adapterState.controller.changeCallee(recordingPlayer, b);
            return;
        }
        }
    }
    
    @Override
    public void onRecordingLongPressed(final RecordingPlayer recordingPlayer) {
        switch (this.mode) {
        case 0: {
            ((RecordListAdapter)this.source).owner.showCallerInfo(recordingPlayer);
            return;
        }
        default: {
            ((MarkerAdapter)this.source).adapterState.controller.showCallerInfo(recordingPlayer);
            return;
        }
        }
    }
    
    @Override
    public void onRecordingDeleted(final RecordingPlayer recordingPlayer) {
        switch (this.mode) {
        case 0: {
            final RecordListAdapter recordListAdapter = (RecordListAdapter)this.source;
            final ControllerRef viewCallback = recordListAdapter.viewCallback;
            if (viewCallback != null) {
                // Handled the same way as onRecordingRemoved: the row at the recording's index is
                // refreshed, and items is not changed here.
                final int index = CollectionHelper.indexOf(recordListAdapter.items, recordingPlayer);
                ((ContactController)viewCallback.controller).itemList.refreshItem(index);
            }
            return;
        }
        default: {
            final MarkerAdapter markerAdapter = (MarkerAdapter)this.source;
            ((RecordMapPanel)markerAdapter.mapDelegate.panel).recordList.refreshItem(markerAdapter.items.indexOf(recordingPlayer));
            return;
        }
        }
    }
    
    @Override
    public void onRecordingShared(final RecordingPlayer recordingPlayer) {
        switch (this.mode) {
        case 0: {
            final RecordListAdapter recordListAdapter = (RecordListAdapter)this.source;
            UiUtils.handleRecordings(recordListAdapter.owner.activity, new RecordingPlayer[] { recordingPlayer });
            return;
        }
        default: {
            final AdapterState state = ((MarkerAdapter)this.source).adapterState;
            UiUtils.handleRecordings(state.controller.activity, new RecordingPlayer[] { recordingPlayer });
            return;
        }
        }
    }
    
    @Override
    public void showRecordingDetails(final RecordingPlayer recordingPlayer) {
        switch (this.mode) {
        case 0: {
            final ControllerRef viewCallback = ((RecordListAdapter)this.source).viewCallback;
            if (viewCallback != null) {
                final MapDialogHost contactController = (ContactController)viewCallback.controller;
                // refreshInfo is called before each read of location, subtitle and address, so
                // every field shown reflects the recording's current state.
                recordingPlayer.refreshInfo();
                final LatLng location = recordingPlayer.location;
                // Without a location there is nothing to put on the map, so no dialog is built.
                if (location != null) {
                    final MainActivity activity = contactController.activity;
                    NullChecker.checkNotNull(activity);
                    final View inflate = View.inflate(activity, R.layout.dlg_location, null);
                    final TextView textView = (TextView)inflate.findViewById(R.id.contact_name);
                    recordingPlayer.refreshInfo();
                    textView.setText(recordingPlayer.subtitle);
                    ((TextView)inflate.findViewById(R.id.date_time)).setText(DateFormat.getDateTimeInstance(0, 2, Locale.getDefault()).format(recordingPlayer.date));
                    final TextView textView2 = (TextView)inflate.findViewById(R.id.address);
                    recordingPlayer.refreshInfo();
                    // A stored address makes the field visible (0 is View.VISIBLE) and fills it;
                    // an empty one is looked up by AddressLookup.resolveAddress, which is given
                    // AddressCallback holding the TextView and the recording.
                    if (!recordingPlayer.address.isEmpty()) {
                        textView2.setVisibility(0);
                        recordingPlayer.refreshInfo();
                        textView2.setText(recordingPlayer.address);
                    }
                    else {
                        AddressLookup.resolveAddress(activity, location, new AddressCallback(textView2, 23, recordingPlayer));
                    }
                    final MapView mapView = (MapView)inflate.findViewById(R.id.map);
                    final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
                    alertBuilder.setView(inflate);
                    alertBuilder.setPositiveButton(R.string.btn_close, null);
                    final MapRenderCallback renderCallback = new MapRenderCallback(mapView, 3);
                    final AlertDialog dialog = alertBuilder.create();
                    // MapRenderCallback is attached as the show listener before show() so that it
                    // runs for this showing of the dialog.
                    dialog.setOnShowListener(renderCallback);
                    dialog.show();
                    mapView.b();
                    final MapController controller = mapView.b;
                    // The map controller's two MapListener tasks are queued after the dialog is
                    // shown and before the location is handed over.
                    controller.enqueue(new MapListener(controller, 1));
                    controller.enqueue(new MapListener(controller, 2));
                    // The location reaches the map last, through DispatchAdapter.
                    mapView.a(new DispatchAdapter(location, mapView, 11, false));
                }
            }
            return;
        }
        default: {
            // Mode 1 shows no details dialog.
            return;
        }
        }
    }
    
    @Override
    public void onRecordingSelectionChanged(final RecordingPlayer recordingPlayer) {
        switch (this.mode) {
        case 0: {
            final RecordListAdapter recordListAdapter = (RecordListAdapter)this.source;
            // In both modes the selected recording is passed to the controller's transcribe as a
            // one-element array.
            recordListAdapter.owner.transcribe(new RecordingPlayer[] { recordingPlayer });
            return;
        }
        default: {
            final AdapterState state = ((MarkerAdapter)this.source).adapterState;
            state.controller.transcribe(new RecordingPlayer[] { recordingPlayer });
            return;
        }
        }
    }
}
