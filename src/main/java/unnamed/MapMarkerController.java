/*
 * Keeps map markers and the sliding record list in step with a filtered set of recordings.
 * saveState filters recordings by location and the owner's date range, and diffs them against
 * visibleItems to get added and removed lists plus bounds. restoreState copies that result into
 * the shared AdapterState, and updateMarkers then applies the diff to the list adapter, the marker
 * cache and the camera. refreshItems resets visibleItems from the owner's current items, so the
 * next diff starts from what is shown.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.puliyal.SquareCircle.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;

public final class MapMarkerController implements MapCallbacks {
    public final AdapterState owner;
    /**
     * Recordings last known to be shown. saveState removes from it each item that still passes the
     * filter, so what remains becomes the removed list; refreshItems replaces it.
     */
    public ArrayList visibleItems = new ArrayList();

    public MapMarkerController(AdapterState owner) {
        this.owner = owner;
    }

    @Override
    public final void refreshItems() {
        // A new list, so later removals from visibleItems do not alter owner.items.
        ArrayList curItems = new ArrayList(owner.items);
        visibleItems = curItems;
    }

    @Override
    public final void updateMarkers() {
        AdapterState state = this.owner;
        ComponentHolder mapHandle = state.holder;
        // Without an attached map holder nothing is applied, and the diff stored in the owner is
        // left as it is.
        if (mapHandle != null) {
            ArrayList items = state.items;
            ArrayList removed = state.removed;
            ArrayList added = state.added;
            LatLngBounds bounds = state.bounds;
            ((RecordMapPanel) ((MapDelegate) mapHandle.secondary).panel).recordList.refreshItems();
            RecordMapPanel panel = (RecordMapPanel) ((MapDelegate) mapHandle.secondary).panel;
            int panelViewId = RecordMapPanel.panelViewId;
            View slidingPanel = panel.slidingPanel;
            View noRecordsLabel = null;
            View overlayView;
            if (slidingPanel != null) {
                overlayView = slidingPanel.findViewById(panelViewId);
            } else {
                overlayView = null;
            }
            boolean mapVisible = true;
            // The overlay control is enabled only when bounds exist, which means at least one
            // recording passed the filter; its click listener is rebuilt with the current bounds
            // on each update.
            if (overlayView != null) {
                overlayView.setEnabled(bounds != null);
                overlayView.setOnClickListener(new ActionClickListener(mapHandle, bounds, 7, false));
            }

            MarkerAdapter markerAdapter = ((RecordMapPanel) ((MapDelegate) mapHandle.secondary).panel).adapter;
            // Removed recordings are collapsed and deselected before the adapter is refreshed, so
            // the panel does not keep a selection on a row that has left the adapter.
            if (!removed.isEmpty()) {
                markerAdapter.items.removeAll(removed);
                int size = removed.size();
                int index = 0;
                while (index < size) {
                    Object item = removed.get(index);
                    index++;
                    RecordingPlayer recordingPlayer = (RecordingPlayer) item;
                    if (recordingPlayer.expanded) {
                        recordingPlayer.setExpanded(false);
                        RecordMapPanel panel2 = (RecordMapPanel) markerAdapter.mapDelegate.panel;
                        if (panel2.selectedItem == recordingPlayer) {
                            panel2.selectedItem = null;
                        }
                        panel2.updateSelection(null, true, false);
                    }
                }
                markerAdapter.notifyDataSetChanged();
                markerAdapter.refreshSelection();
                // Select the only remaining item automatically
                if (markerAdapter.items.size() == 1) {
                    RecordingPlayer recordingPlayer = (RecordingPlayer) markerAdapter.items.get(0);
                    if (!recordingPlayer.expanded) {
                        recordingPlayer.setExpanded(true);
                        RecordMapPanel mapPanel = (RecordMapPanel) markerAdapter.mapDelegate.panel;
                        if (mapPanel.selectedItem != recordingPlayer) {
                            mapPanel.selectedItem = recordingPlayer;
                        }
                        mapPanel.updateSelection(null, true, false);
                    }
                }
            }

            // For each removed recording that has a cached marker, the marker is taken off the map
            // and dropped from both the cache and shownItems; recordings without a cached marker
            // are skipped.
            int removedCount = removed.size();
            int removedIndex = 0;
            while (removedIndex < removedCount) {
                Object item = removed.get(removedIndex);
                removedIndex++;
                RecordingPlayer recordingPlayer = (RecordingPlayer) item;
                MapMarker marker = (MapMarker) ((RecordMapPanel) ((MapDelegate) mapHandle.secondary).panel).cache.get(recordingPlayer);
                if (marker != null) {
                    marker.remove();
                    ((RecordMapPanel) ((MapDelegate) mapHandle.secondary).panel).cache.remove(recordingPlayer);
                    ((RecordMapPanel) ((MapDelegate) mapHandle.secondary).panel).shownItems.remove(marker);
                }
            }

            int addedCount = added.size();
            int addedIndex = 0;
            // Each added recording gets a new marker at its location, with anchor 0.5, 0.5 and an
            // icon built for a one-item list. The marker returned by the factory is cached under
            // the recording, which is the key the removal loop looks up.
            while (addedIndex < addedCount) {
                Object item = added.get(addedIndex);
                addedIndex++;
                RecordingPlayer recordingPlayer = (RecordingPlayer) item;
                HashMap cache = ((RecordMapPanel) ((MapDelegate) mapHandle.secondary).panel).cache;
                MarkerFactory map = (MarkerFactory) mapHandle.primary;
                AddressCallback markerSpec = new AddressCallback(15);
                recordingPlayer.refreshInfo();
                LatLng location = recordingPlayer.location;
                ((MarkerOptions) markerSpec.options).position(location);
                BitmapDescriptor icon = ((RecordMapPanel) ((MapDelegate) mapHandle.secondary).panel).iconFactory.create(1, new ArrayList(Collections.singletonList(recordingPlayer)));
                MarkerOptions options = (MarkerOptions) markerSpec.options;
                options.icon = icon;
                options.anchorU = 0.5F;
                options.anchorV = 0.5F;
                markerSpec.tag = recordingPlayer;
                cache.put(recordingPlayer, map.create(markerSpec));
            }

            View panelView = ((RecordMapPanel) ((MapDelegate) mapHandle.secondary).panel).slidingPanel;
            if (panelView != null) {
                noRecordsLabel = panelView.findViewById(R.id.no_records_label);
            }
            if (noRecordsLabel != null) {
                // The empty label shows only when no recording passed the filter.
                noRecordsLabel.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            }
            View mapView = ((RecordMapPanel) ((MapDelegate) mapHandle.secondary).panel).mapView;
            if (mapView != null) {
                // mapVisible records whether the map was already showing before this update. The
                // camera moves only when something was added, and the map is made visible
                // afterwards either way.
                if (mapView.getVisibility() != View.VISIBLE) {
                    mapVisible = false;
                }
                if (!added.isEmpty()) {
                    ((RecordMapPanel) ((MapDelegate) mapHandle.secondary).panel).moveCamera(bounds, mapVisible);
                }
                ((RecordMapPanel) ((MapDelegate) mapHandle.secondary).panel).mapView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final Object saveState(RecordingPlayer[] items, Bundle savedState) {
        // A recording is kept when it has a location and its calendar lies between startDate and
        // endDate inclusive. Example: visibleItems [A, B] and kept [B, C] give added [C]; B is
        // taken out of visibleItems, so removed is [A].
        ArrayList mapItems = new ArrayList();
        mapItems.ensureCapacity(items.length);
        ArrayList mapNewItems = new ArrayList();
        mapNewItems.ensureCapacity(items.length);
        AdapterState state = this.owner;
        Calendar startDate = state.getStartDate();
        Calendar endDate = state.endDate;
        // A missing end date falls back to the current date passed through AdapterState.clearTime.
        if (endDate == null) {
            endDate = Calendar.getInstance();
            AdapterState.clearTime(endDate);
        }

        LatLngBoundsBuilder boundsBuilder = LatLngBounds.builder();
        for (RecordingPlayer item : items) {
            item.refreshInfo();
            LatLng location = item.location;
            if (location != null && startDate.compareTo(item.calendar) <= 0 && endDate.compareTo(item.calendar) >= 0) {
                if (!visibleItems.contains(item)) {
                    mapNewItems.add(item);
                } else {
                    visibleItems.remove(item);
                }

                mapItems.add(item);
                boundsBuilder.include(location);
            }
        }

        MapState state2 = new MapState();
        state2.visibleItems = mapItems;
        state2.added = mapNewItems;
        // After the loop this list holds only recordings that were shown but no longer pass the
        // filter.
        state2.removed = visibleItems;
        // Bounds are null when nothing is kept, which disables the overlay control in
        // updateMarkers.
        state2.bounds = mapItems.isEmpty() ? null : boundsBuilder.build();
        return state2;
    }

    @Override
    public final void restoreState(Object savedState) {
        // savedState must be a MapState, or the cast fails. The values are copied into the shared
        // owner, where updateMarkers reads them.
        MapState state = (MapState)savedState;
        ArrayList visible = state.visibleItems;
        AdapterState owner = this.owner;
        owner.items = visible;
        owner.added = state.added;
        owner.removed = state.removed;
        owner.bounds = state.bounds;
    }
}
