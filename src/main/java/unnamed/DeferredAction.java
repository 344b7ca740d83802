/*
 * A single Runnable class covers several deferred steps. The kind given at construction picks the
 * branch in run and fixes which type the target must be, so a mismatched pair fails with
 * ClassCastException. Kind 1 hands this object to the map view as its ready callback, so
 * onMapReady is reached only with a RecordMapPanel target. onMapReady installs the click handler
 * and clustering, then passes the panel's state to a MapMarkerController to draw the markers.
 */
package unnamed;

import com.androidmapsextensions.ClusteringSettings;
import com.androidmapsextensions.OnMapReadyCallback;
import com.puliyal.SquareCircle.R;

import java.util.ArrayList;

/**
 * A posted step, picked by kind. 9: upload the batches (target: the measurement app receiver,
 * a MultiEventReceiver); 12: fetch the triggers (target: the TriggerRegistrar). Target a
 * RecordMapPanel: 0, the panel is laid out: it takes its state and stops the loading sign; 1, ask
 * for the map, and once it is ready put the recordings on it, clustered.
 */
public final class DeferredAction implements Runnable, OnMapReadyCallback {
    public final Object target;
    public final int kind;

    public DeferredAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            // Kind 9 reaches the registrar through the receiver's target field.
            case 9:
                ((TriggerRegistrar) ((MultiEventReceiver) this.target).target).uploadBatches();
                return;
            case 12:
                ((TriggerRegistrar) this.target).fetchTriggers();
                return;
            case 0: {
                RecordMapPanel panel = (RecordMapPanel) this.target;
                // Without the sliding panel nothing runs, so a panel that is not laid out yet is
                // skipped silently.
                if (panel.slidingPanel != null) {
                    new DispatchRunnable(9, new PanelCallback(panel), panel.slidingPanel, panel.activity).run();
                }
                return;
            }
            case 1:
                // A missing map view ends kind 1 without asking for the map.
                if (((RecordMapPanel) this.target).mapView != null) {
                    ((RecordMapPanel) this.target).mapView.a(this);
                }
                return;
            // Unknown kinds do nothing.
            default:
        }
    }

    /** Kind 1: a marker click selects its recordings; the markers of the last filter run are shown. */
    @Override
    public void onMapReady(MarkerCreator map) {
        RecordMapPanel panel = (RecordMapPanel) this.target;
        // The map view may be gone by the time the map is ready; then the map is left unused.
        if (panel.mapView == null) {
            return;
        }
        panel.mapController = map;
        MapDelegate delegate = new MapDelegate(panel);
        DispatchAdapter clicks = new DispatchAdapter(null, delegate, 10, false);
        map.setOnMarkerClickListener(marker -> {
            new DispatchRunnable(10, clicks, marker, map).run();
            // Returning true marks the click as handled, so the map's own marker behaviour does
            // not follow.
            return true;
        });
        // Markers nearer than a marker's size are shown as one cluster, with the panel's cluster icons.
        map.setClustering(new ClusteringSettings().clusterOptionsProvider(new ContextHolder(delegate, 19))
                .clusterSize(2 * panel.activity.getResources().getDimension(R.dimen.map_cluster_halfsize)));
        AdapterState state = panel.state;
        state.holder = new ComponentHolder(map, 10, delegate);
        // Every current item goes into added and removed starts empty, so the controller draws all
        // markers afresh on the new map; for example, 5 items give 5 added markers and none
        // removed.
        state.added = new ArrayList(state.items);
        state.removed = new ArrayList();
        new MapMarkerController(state).updateMarkers();
    }
}
