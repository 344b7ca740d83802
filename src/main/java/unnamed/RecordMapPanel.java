/*
 * A map screen panel that shows recordings as clustered markers above a sliding-up list of the
 * records under the chosen marker. createView inflates the layout, wires the panel, date button
 * and list, and the lifecycle callbacks relay to the MapView. selectCluster fills the adapter from
 * a marker and expands one record, then updateSelection redraws marker icons and keeps shownItems
 * as the set of highlighted markers. updateAnchor and updatePanelState size and open the panel
 * from the adapter's item count, and onPanelSlide resizes the list and map padding as it moves.
 * View fields are null before createView and after onDestroyView, so most methods check one first.
 */
package unnamed;

import android.app.AlertDialog;
import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.androidmapsextensions.MapView;
import com.galsatro.callrecorder.ui.activities.MainActivity;
import com.galsatro.callrecorder.ui.components.RecordCell;
import com.galsatro.callrecorder.ui.components.RecordList;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.puliyal.SquareCircle.R;
import com.google.common.base.Preconditions;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class RecordMapPanel extends MapDialogHost {
    /**
     * Generated once per class load, so every panel instance shares the same id.
     */
    public static final int panelViewId = View.generateViewId();

    public final FragmentAction callbacks;
    public final IconFactory iconFactory;
    public final DragHandler dragHandler;
    public final MarkerAdapter adapter;
    public final AdapterState state;

    public MapView mapView;
    public MarkerFactory mapController;
    public SlidingUpPanelLayout slidingPanel = null;
    public RecordList recordList = null;
    public Button datesButton = null;
    public TextView datesText = null;
    public View dragHandle = null;
    public View auxView = null;
    public final Handler mainHandler = new Handler();
    public final Handler dispatchHandler = new Handler();
    public ActionMode actionMode = null;
    /**
     * Set to the address of a single record chosen in selectCluster.
     */
    public String selectedKey = null;
    public final HashMap cache = new HashMap();
    /**
     * Markers currently drawn with a highlight icon (selection state 2 or 3); updateSelection adds
     * and removes them.
     */
    public final HashSet shownItems = new HashSet();
    /**
     * The expanded record; selectCluster sets and clears it while expanding or collapsing list
     * entries.
     */
    public RecordingPlayer selectedItem = null;
    /**
     * -1 means no item count has been laid out yet, which forces updateAnchor to recompute.
     */
    public int lastCount = -1;

    public RecordMapPanel(MainActivity activity, RecordingManager recordingManager, FragmentAction callbacks) {
        super(recordingManager, activity);
        this.dragHandler = new DragHandler(this);
        this.callbacks = callbacks;
        this.iconFactory = new IconFactory(activity);
        this.state = new AdapterState(recordingManager);
        // The MapDelegate lets the adapter reach back to this panel through
        // adapter.mapDelegate.panel, as selectCluster does.
        this.adapter = new MarkerAdapter(this.state, new MapDelegate(this));
    }

    /**
     * A cluster yields its children's records and skips any child with null data; a single marker
     * yields its own record, or nothing if the data is null. For example, a cluster of 3 with one
     * null child gives 2 records.
     */
    public static ArrayList extractItems(MapMarker marker) {
        ArrayList list = new ArrayList();
        List items = marker.getMarkers();
        // A marker with no child list, or an empty one, is read as a single record.
        if (items == null || ((ArrayList) items).size() == 0) {
            if (marker.getData() != null) {
                list.add((RecordingPlayer) marker.getData());
            }
        } else {
            list.ensureCapacity(((ArrayList) items).size());
            for (MapMarker m : (ArrayList<MapMarker>) items) {
                RecordingPlayer item = (RecordingPlayer) m.getData();
                if (item != null) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    @Override
    public final View createView() {
        NullChecker.check(activity);
        View v = View.inflate(activity, R.layout.map_record, null);
        mapView = v.findViewById(R.id.record_map);
        datesText = v.findViewById(R.id.selection_dates);
        dragHandle = v.findViewById(R.id.dragger);
        auxView = v.findViewById(R.id.aux);
        slidingPanel = v.findViewById(R.id.sliding_layout);
        // Only the handle starts drags, and the list can still scroll inside the panel.
        slidingPanel.setDragView(dragHandle);
        slidingPanel.setScrollableView(v.findViewById(R.id.selection_list));
        // Starts hidden; updatePanelState opens it once the adapter has items.
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        // Posted to the panel's message queue, so it runs after the current layout pass rather
        // than inside createView.
        slidingPanel.post(new DeferredAction(this, 0));
        SlidingUpPanelLayout panel = slidingPanel;
        PanelSlideHandler slideHandler = new PanelSlideHandler(this);
        // Listeners are added while holding the panel's monitor.
        synchronized (panel) {
            panel.addPanelSlideListener(slideHandler);
        }
        datesButton = v.findViewById(R.id.btn_pick_dates);
        datesButton.setOnClickListener(new ClickActionHandler(this, 20));
        // Needs datesText and datesButton assigned above, since it writes the label into both.
        updateDateLabel();
        RecordList guiList = v.findViewById(R.id.selection_list);
        this.recordList = guiList;
        MarkerAdapter markerAdapter = this.adapter;
        ExpandToggle expandToggle = state.recordingStore.expandToggle;
        // The cell listener and adapter must be set before refresh so the first refresh uses them.
        guiList.cellListener = new MultiRoleAdapter(this, 21);
        guiList.recordAdapter = markerAdapter;
        guiList.refresh();
        guiList.setMultiChoiceModeListener(guiList.choiceListener);
        guiList.setOnItemClickListener(new ListItemClickListener(guiList, 2, expandToggle));
        mapView.post(new DeferredAction(this, 1));
        com.google.android.gms.common.a instance = com.google.android.gms.common.a.e;
        int hasGmsError = instance.c(activity, com.google.android.gms.common.b.a);
        // A nonzero code asks for a dialog. A null dialog returns the view at once; otherwise the
        // dialog is handed on first, and the same view is returned.
        if (hasGmsError != 0) {
            MainActivity mainActivity = activity;
            final AlertDialog errorDialog = instance.d(hasGmsError, mainActivity, 34540, null);
            if (errorDialog == null) {
                return v;
            }
            com.google.android.gms.common.a.i(mainActivity, errorDialog, "GooglePlayServicesErrorDialog", null);
        }
        return v;
    }

    @Override
    public final RendererType getType() {
        return RendererType.MAP;
    }

    @Override
    public final RecordingListener getModel() {
        return state;
    }

    /** The map takes the screen; shown while the fragment already runs, it starts at once. */
    @Override
    public final void onViewAttached() {
        // Paired with setMapMode(false) at the end of onDestroyView.
        activity.setMapMode(true);
        if (activity.lifecycleState.resumed) {
            onResume();
        }
    }

    @Override
    public final void onResume() {
        mapView.b();
        MapController eventHandler = mapView.b;
        eventHandler.addListener(
                new MapListener(eventHandler, 2));
        // The drag handler stays active from resume until onDestroyView turns it off.
        dragHandler.setActive(true);
    }

    @Override
    public final void onDestroyView() {
        dragHandler.setActive(false);
        // Clearing the selection has to happen before mapController and recordList are nulled
        // below, because selectCluster returns early without a controller.
        selectCluster(null);
        RecordList rl = recordList;
        if (rl != null) {
            rl.release();
            RecordList list = recordList;
            // A pending deferred operation is cancelled so it cannot run against the released
            // list.
            DeferredOperation operation = list.pendingOperation;
            if (operation != null) {
                operation.cancel();
                list.pendingOperation = null;
            }
            recordList = null;
        }
        MapView map = mapView;
        if (map != null) {
            map.c();
            mapView = null;
        }
        datesButton = null;
        recordList = null;
        datesText = null;
        dragHandle = null;
        auxView = null;
        slidingPanel = null;
        mapController = null;
        // Drops the state's link to this view, leaving the state object for a later createView.
        state.holder = null;
        cache.clear();
        // Reset so the next view's updateAnchor recomputes the anchor even if the item count
        // matches.
        lastCount = -1;
        // A null token removes every pending runnable and message on mainHandler, so none outlive
        // the view.
        mainHandler.removeCallbacksAndMessages(null);
        activity.setMapMode(false);
    }

    @Override
    public final void onStop() {
        MapView map = mapView;
        if (map != null) {
            MapViewDelegate delegate = map.b.delegate;
            // Sends one-way transaction code 6 through the map delegate's proxy; without a
            // delegate nothing is sent, and a RemoteException is only logged.
            if (delegate != null) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    BinderProxyBase proxy = delegate.proxy;
                    proxy.transactOneway(proxy.obtainParcel(), 6);
                    return;
                } catch (RemoteException e) {
                    ErrorLogger.log(e);
                    return;
                }
            }
        }
    }

    @Override
    public final void onPause() {
        MapView map = mapView;
        if (map != null) {
            map.d();
        }
    }

    @Override
    public final void onStart() {
        MapView map = mapView;
        if (map != null) {
            MapController controller = map.b;
            controller.addListener(new MapListener(controller, 2));
        }
        RecordList rl = recordList;
        if (rl != null) {
            rl.refresh();
        }
    }

    @Override
    public final void onHidden() {
        MapView map = mapView;
        if (map != null) {
            MapController controller = map.b;
            controller.addListener(new MapListener(controller, 1));
        }
    }

    @Override
    public final void onLowMemory() {
        MapView map = mapView;
        if (map != null) {
            map.e();
        }
    }

    @Override
    public final void onBackPressed() {
        DragHandler dragHandler = this.dragHandler;
        RecordMapPanel panel = dragHandler.panel;
        // While resumed, back clears the selection now; otherwise the drag handler is flagged
        // pending so it can act later.
        if (panel.activity.lifecycleState.resumed) {
            panel.selectCluster(null);
        } else {
            dragHandler.pending = true;
        }
    }

    /**
     * Bounds whose corners are more than 500 m apart are fitted with padding. Smaller areas are
     * centred instead, at a zoom of at least 17. For example, records 200 m apart centre on their
     * midpoint, and records 2 km apart fill the view minus padding.
     */
    public final void moveCamera(LatLngBounds bounds, boolean animate) {
        if (bounds == null || mapController == null) {
            return;
        }
        // distanceBetween writes the metre distance into element 0 of this array.
        float[] distance = new float[]{0.0F};
        LatLng northeast = bounds.b;
        double lat = northeast.latitude;
        double lon = northeast.longitude;
        LatLng southwest = bounds.d;
        Location.distanceBetween(lat, lon, southwest.latitude, southwest.longitude, distance);
        MultiRoleAdapter update;
        if (distance[0] > 500.0F) {
            int padding = (int) activity.getResources().getDimension(R.dimen.map_focus_padding);

            try {
                // Transaction 10 takes the bounds and padding and returns a binder that is wrapped
                // as the camera update. On a remote failure the error is logged and the camera
                // stays put.
                BinderProxyBase cameraUpdateFactoryDelegate = CameraUpdateFactory.cameraUpdateFactory;
                Preconditions.checkNotNull(cameraUpdateFactoryDelegate, "CameraUpdateFactory is not initialized");
                Parcel parcel = cameraUpdateFactoryDelegate.obtainParcel();
                ParcelWriter.write(parcel, bounds);
                parcel.writeInt(padding);
                Parcel recycle = cameraUpdateFactoryDelegate.transact(parcel, 10);
                RemoteHandle iObjectWrapper = BinderFactory.asInterface(recycle.readStrongBinder());
                recycle.recycle();
                update = new MultiRoleAdapter(iObjectWrapper);
            } catch (RemoteException e) {
                ErrorLogger.log(e);
                return;
            }
        } else {
            LatLng center = bounds.getCenter();
            float currentZoom = ((MarkerCreator) mapController).map.getCameraPosition().d;
            // The larger of 17 and currentZoom never zooms out: 19 stays 19, while 12 becomes 17.
            update = CameraUpdateFactory.newLatLngBounds(center, Math.max(17.0F, currentZoom));
        }

        MarkerFactory creator = mapController;
        try {
            // Animates or jumps depending on animate; any exception from the map is swallowed,
            // leaving the camera as it was.
            if (animate) {
                ((MarkerCreator) creator).animate(update);
                return;
            }
            ((MarkerCreator) creator).moveCamera(update);
        } catch (Exception ignored) {
            // ignore
        }
    }

    /**
     * First reconciles the markers already highlighted, then highlights the given marker, or on
     * fullRefresh every visible cluster. With force or fullRefresh, each shown marker gets a
     * forced redraw and stays in the set only if its state is still 2 or 3. Otherwise all shown
     * markers are reset to the plain icon and the set is emptied.
     */
    public final void updateSelection(MapMarker marker, boolean force, boolean fullRefresh) {
        HashSet selected = shownItems;
        if (fullRefresh || force) {
            if (!selected.isEmpty()) {
                ArrayList kept = new ArrayList();
                kept.ensureCapacity(selected.size());
                for (MapMarker item : ((HashSet<MapMarker>) selected)) {
                    if (updateMarker(item, true)) {
                        kept.add(item);
                    }
                }
                selected.clear();
                selected.addAll(kept);
            }
        } else {
            for (MapMarker item : (HashSet<MapMarker>) selected) {
                // State 1 is the plain, unselected icon.
                item.setIcon(iconFactory.create(1, extractItems(item)));
            }
            selected.clear();
        }
        LinkedList iconQueue = new LinkedList();
        if (marker != null) {
            iconQueue.add(marker);
        } else if (fullRefresh) {
            // Uses the store's marker list when present; otherwise it copies the manager's marker
            // map and drops invisible markers.
            ClusterManager manager = ((MarkerCreator) mapController).clusterManager;
            List items = manager.store.getMarkers();
            if (items == null) {
                ArrayList existing = new ArrayList(manager.markers.values());
                items = existing;
                Iterator it = existing.iterator();
                while (it.hasNext()) {
                    if (!((MapMarker) it.next()).isVisible()) {
                        it.remove();
                    }
                }
            }
            for (MapMarker item : (List<MapMarker>) items) {
                if (item.isCluster()) {
                    iconQueue.add(item);
                }
            }
        }
        while (!iconQueue.isEmpty()) {
            MapMarker item = (MapMarker) iconQueue.poll();
            // Skipping markers already in the set avoids redrawing them twice; a marker joins only
            // when updateMarker reports state 2 or 3.
            if (!selected.contains(item) && updateMarker(item, false)) {
                selected.add(item);
                if (!item.isCluster()) {
                    continue;
                }
                // Children of a highlighted cluster are checked one level deep and never queued,
                // so deeper nesting is not followed.
                for (MapMarker child : (ArrayList<MapMarker>) item.getMarkers()) {
                    if (!selected.contains(child) && updateMarker(child, false)) {
                        selected.add(child);
                    }
                }
            }
        }
    }

    public final void selectCluster(MapMarker marker) {
        if (mapController == null) {
            return;
        }

        if (marker == null) {
            // Clearing collapses each expanded record and clears selectedItem when it is that
            // record. Each collapse calls updateSelection with force. The list is emptied
            // afterwards.
            recordList.release();
            MarkerAdapter adapter = this.adapter;
            if (!adapter.items.isEmpty()) {
                for (Object element : adapter.items) {
                    RecordingPlayer record = (RecordingPlayer) element;
                    if (record.expanded) {
                        record.setExpanded(false);
                        RecordMapPanel owner = (RecordMapPanel) adapter.mapDelegate.panel;
                        if (owner.selectedItem == record) {
                            owner.selectedItem = null;
                        }
                        owner.updateSelection(null, true, false);
                    }
                }
                adapter.items.clear();
                adapter.notifyDataSetChanged();
                adapter.refresh();
            }
        } else {
            // For a cluster, a square of half-size map_cluster_halfsize pixels around its screen
            // centre is turned back into two map corners. Those corners go to a background task.
            if (marker.isCluster()) {
                LatLng center = marker.getPosition();

                ProjectionHolder projHolder = ((MarkerCreator) mapController).map.projection;
                ContextHolder ctxHolder;
                try {
                    final BinderProxyBase mapDelegate = projHolder.delegate;
                    // Transaction 26 returns the projection binder; a local interface from the
                    // same process is used directly, otherwise a proxy wraps it.
                    final Parcel reply = mapDelegate.transact(mapDelegate.obtainParcel(), 26);
                    final IBinder binder = reply.readStrongBinder();
                    ProjectionProxy projRef;
                    if (binder == null) {
                        projRef = null;
                    } else {
                        final IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
                        if (localInterface instanceof ProjectionProxy) {
                            projRef = (ProjectionProxy) localInterface;
                        } else {
                            projRef = new ProjectionProxy(binder, "com.google.android.gms.maps.internal.IProjectionDelegate", 4);
                        }
                    }

                    reply.recycle();
                    final MultiRoleAdapter projection = new MultiRoleAdapter(projRef, 18);
                    ctxHolder = new ContextHolder(19);
                    ctxHolder.delegate = projection;
                } catch (RemoteException e) {
                    ErrorLogger.log(e);
                    return;
                }

                MultiRoleAdapter projectionWrapper = (MultiRoleAdapter) ctxHolder.delegate;
                Preconditions.checkNotNull(center);
                BinderProxyBase delegateBinder;
                Point centerPoint;

                try {
                    delegateBinder = (ProjectionProxy) projectionWrapper.target;
                    Parcel parcel = delegateBinder.obtainParcel();
                    ParcelWriter.write(parcel, center);
                    // Transaction 2 converts the LatLng centre into a screen Point.
                    Parcel recycledParcel = delegateBinder.transact(parcel, 2);
                    RemoteHandle pointHandle = BinderFactory.asInterface(recycledParcel.readStrongBinder());
                    recycledParcel.recycle();
                    centerPoint = (Point) BinderFactory.unwrap(pointHandle);
                } catch (RemoteException e) {
                    ErrorLogger.log(e);
                    return;
                }

                int halfRadius = (int) activity.getResources().getDimension(R.dimen.map_cluster_halfsize);

                // For example, a centre of (300, 400) with a half size of 40 gives corner points
                // (260, 360) and (340, 440).
                int leftX = centerPoint.x - halfRadius;
                int topY = centerPoint.y - halfRadius;
                LatLng southWest = projectionWrapper.toLatLng(new Point(leftX, topY));
                int rightX = centerPoint.x + halfRadius;
                int bottomY = centerPoint.y + halfRadius;
                LatLng northEast = projectionWrapper.toLatLng(new Point(rightX, bottomY));
                ExecutorHolder.backgroundExecutor.execute(new DispatchRunnable(8, this, southWest, northEast));
            } else {
                // A single marker refreshes its record's info and remembers its address.
                RecordingPlayer record = (RecordingPlayer) marker.getData();
                record.refreshInfo();
                selectedKey = record.address;
            }
            recordList.release();
            MarkerAdapter adapter = this.adapter;
            ArrayList items = extractItems(marker);
            RecordingPlayer keptRecord = null;
            Iterator iter = adapter.items.iterator();
            // Only the first expanded record is looked at: kept if still listed, collapsed otherwise
            while (true) {
                if (!iter.hasNext()) {
                    break;
                }
                RecordingPlayer record = (RecordingPlayer) iter.next();
                if (record.expanded) {
                    if (items.contains(record)) {
                        keptRecord = record;
                        break;
                    }
                    keptRecord = null;
                    record.setExpanded(false);
                    boolean z = false;
                    RecordMapPanel owner = (RecordMapPanel) adapter.mapDelegate.panel;
                    if (owner.selectedItem == record) {
                        owner.selectedItem = null;
                    }
                    owner.updateSelection(null, true, z);
                    break;
                }
            }
            adapter.items.clear();
            adapter.items.addAll(items);
            // The list is sorted before the first entry is picked below, so the sort order decides
            // which record is auto-expanded.
            Collections.sort(adapter.items, new SortComparator(13));
            adapter.notifyDataSetChanged();
            adapter.refresh();
            // When no expanded record survived, the first sorted record is expanded and becomes
            // selectedItem.
            if (keptRecord == null && !adapter.items.isEmpty()) {
                RecordingPlayer first = (RecordingPlayer) adapter.items.get(0);
                if (!first.expanded) {
                    boolean z2 = false;
                    first.setExpanded(true);
                    RecordMapPanel owner2 = (RecordMapPanel) adapter.mapDelegate.panel;
                    if (owner2.selectedItem != first) {
                        owner2.selectedItem = first;
                    }
                    owner2.updateSelection(null, true, z2);
                }
            }
            RecordList guiList = recordList;
            MarkerAdapter itemsHolder = this.adapter;
            // indexOf gives -1 when selectedItem is null or not listed.
            int index = itemsHolder.items.indexOf(this.selectedItem);
            guiList.smoothScrollToPosition(index);
        }
        // Without force or full refresh, earlier highlights are reset to plain. Then the marker,
        // and for a cluster its direct children, are highlighted where their state is 2 or 3.
        updateSelection(marker, false, false);
    }

    // 3: contains the selected record, 2: all records are in the list, 1: otherwise
    public final int getSelectionState(ArrayList items) {
        RecordingPlayer selected = this.selectedItem;
        if (selected != null && items.contains(selected)) {
            return 3;
        }
        MarkerAdapter markerAdapter = adapter;
        int count = items.size();
        ArrayList shown = markerAdapter.items;
        int shownCount = shown.size();
        boolean contained = false;
        check:
        {
            // Checks that every item is matched by a distinct shown entry; each match is removed
            // from a copy so duplicates need their own copies. With shown [A, B, C], items [A, B]
            // give 2 and [A, D] give 1. More items than shown entries can never match.
            if (count <= shownCount) {
                if (items.size() != 1) {
                    ArrayList remaining = new ArrayList(shown);
                    for (Object item : items) {
                        int index = remaining.indexOf((RecordingPlayer) item);
                        if (index < 0) {
                            break check;
                        }
                        remaining.remove(index);
                    }
                    contained = true;
                } else {
                    contained = shown.contains(items.get(0));
                }
            }
        }
        if (contained) {
            return 2;
        }
        return 1;
    }

    /**
     * Starts only when the panel is fully expanded, the list has no action mode running and the
     * adapter holds items.
     */
    public final void startActionMode() {
        SlidingUpPanelLayout panel = this.slidingPanel;
        if (panel != null
                && panel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED
                && recordList.choiceListener.actionMode == null
                && adapter.items.size() != 0) {
            ActionModeCallback callback = new ActionModeCallback(this, slidingPanel);
            actionMode = recordList.startActionMode(callback);
        }
    }

    public final void updateDateLabel() {
        // Style 2 is DateFormat.MEDIUM.
        DateFormat fmt = DateFormat.getDateInstance(2);
        String startStr = fmt.format(state.getStartDate().getTime());
        Calendar endCal = state.endDate;
        // An open end date is shown as today with its time cleared.
        if (endCal == null) {
            endCal = Calendar.getInstance();
            AdapterState.clearTime(endCal);
        }
        String endStr = fmt.format(endCal.getTime());
        String formatted = activity.getString(R.string.btn_date_range_format, startStr, endStr);
        // datesText is used without a null check, so this needs the view fields from createView;
        // only the button is checked.
        datesText.setText(formatted);
        if (this.datesButton != null) {
            this.datesButton.setText(formatted);
        }
    }

    public final void onPanelSlide(float slideOffset) {
        SlidingUpPanelLayout panel = this.slidingPanel;
        if (panel == null) {
            return;
        }
        // The list height follows the slide: a panel height of 1000, an aux height of 200 and an
        // offset of 0.5 give 400.
        int height = panel.getHeight();
        int auxHeight = auxView.getHeight();
        ViewGroup.LayoutParams layoutParams = recordList.getLayoutParams();
        layoutParams.height = (int) ((height - auxHeight) * slideOffset);
        recordList.setLayoutParams(layoutParams);
        if (mapController != null) {
            // The map padding follows the offset only up to the anchor point. With an anchor of
            // 0.3 and the numbers above, the second argument is 200 + 0.3 × 800 = 440, and the
            // first is the dates button's bottom edge or 0.
            float offset = Math.min(slideOffset, slidingPanel.getAnchorPoint());
            int padding = 0;
            View button = datesButton;
            if (button != null) {
                padding = button.getBottom();
            }
            ((MarkerCreator) mapController).setPadding(padding, (int) (auxHeight + offset * (height - auxHeight)));
        }
    }

    /**
     * Returns true when the records are highlighted (state 2 or 3). The icon is redrawn in that
     * case, or for state 1 only when forceIcon is set.
     */
    public final boolean updateMarker(MapMarker marker, boolean forceIcon) {
        ArrayList items = extractItems(marker);
        int selectionState = getSelectionState(items);
        if (selectionState != 1 || forceIcon) {
            marker.setIcon(iconFactory.create(selectionState, items));
        }
        return selectionState != 1;
    }

    /**
     * Sets the anchor so the panel opens to show one row for a single item, or one and a half rows
     * for more. For example, a cell of 100, an expand panel of 60, a panel height of 1000 and an
     * aux height of 200 give 160/800 = 0.2 and 240/800 = 0.3. The work is skipped when the item
     * count has not changed.
     */
    public final void updateAnchor() {
        if (slidingPanel == null) {
            return;
        }
        int itemCount = adapter.items.size();
        if (lastCount == itemCount) {
            return;
        }
        int auxHeight = auxView.getHeight();
        int cellH = RecordCell.cellHeight;
        MainActivity mainActivity = activity;
        if (cellH == -1) {
            View cellView = View.inflate(mainActivity, R.layout.cell_record, null);
            // A spec of size 0 and mode 0 (UNSPECIFIED) measures the cell at its natural height;
            // the result is cached in the static field, so this happens once.
            int spec = View.MeasureSpec.makeMeasureSpec(0, 0);
            cellView.measure(spec, spec);
            cellH = cellView.getMeasuredHeight();
            RecordCell.cellHeight = cellH;
        }
        int expandH = RecordingStore.expandHeight;
        if (expandH == -1) {
            View expandView = View.inflate(mainActivity, R.layout.cell_record_expand_panel, null);
            int spec = View.MeasureSpec.makeMeasureSpec(0, 0);
            expandView.measure(spec, spec);
            expandH = expandView.getMeasuredHeight();
            RecordingStore.expandHeight = expandH;
        }
        int rowHeight = cellH + expandH;
        int panelHeight = slidingPanel.getHeight();
        // A collapsed height of 0 is replaced with the aux view's height so the aux strip stays
        // visible.
        if (slidingPanel.getPanelHeight() == 0) {
            slidingPanel.setPanelHeight(auxHeight);
        }
        if (itemCount == 1) {
            slidingPanel.setAnchorPoint((rowHeight) / (float) (panelHeight - auxHeight));
        } else {
            slidingPanel.setAnchorPoint((rowHeight * 1.5f) / (float) (panelHeight - auxHeight));
        }
        lastCount = itemCount;
    }

    /**
     * With instant, the panel jumps to anchored or hidden by item count. Otherwise it hides when
     * empty and anchors unless fully expanded. onPanelSlide is then called with the anchor point
     * so the list height and map padding match at once.
     */
    public final void updatePanelState(boolean instant) {
        SlidingUpPanelLayout layout = slidingPanel;
        if (layout == null) {
            return;
        }
        int itemCount = adapter.items.size();
        SlidingUpPanelLayout.PanelState state = SlidingUpPanelLayout.PanelState.HIDDEN;
        SlidingUpPanelLayout.PanelState targetState = SlidingUpPanelLayout.PanelState.ANCHORED;
        if (instant) {
            if (itemCount > 0) {
                slidingPanel.setPanelState(targetState);
            } else {
                slidingPanel.setPanelState(state);
            }
            return;
        }
        if (itemCount <= 0) {
            slidingPanel.setPanelState(state);
            return;
        }
        if (slidingPanel.getPanelState() != SlidingUpPanelLayout.PanelState.EXPANDED) {
            slidingPanel.setPanelState(targetState);
            onPanelSlide(slidingPanel.getAnchorPoint());
        }
    }

}
