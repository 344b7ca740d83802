/*
 * Tests the recordings map: the map opened from the side bar with its markers and clusters, the
 * date range picker and the location details dialog. start writes four recordings into the "All"
 * folder with their properties. Two are near Paris from the last few days, one has no location,
 * and one is two months old near Madrid. It then opens MainActivity and returns the records
 * fragment. Markers, lists and addresses arrive asynchronously, so waitFor polls a condition while
 * idling the main looper. StreetGeocoder gives the tests that use it one fixed address.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.location.Address;
import android.location.Geocoder;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.androidmapsextensions.MapView;
import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.database.RecordProperties;
import com.galsatro.callrecorder.database.RecordPropertiesHelper;
import com.galsatro.callrecorder.service.external.ExternalRecordingWork;
import com.galsatro.callrecorder.service.external.HelperAppTest;
import com.galsatro.callrecorder.ui.activities.MainActivity;
import com.galsatro.callrecorder.ui.activities.tutorial.TutorialGeo;
import com.galsatro.callrecorder.ui.components.RecordCell;
import com.puliyal.SquareCircle.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class RecordMapTest {
    final Context context = RuntimeEnvironment.getApplication();
    MainActivity activity;

    /** A recording as the recorder leaves it: its file in the "All" folder and its properties. */
    void record(int daysAgo, String number, Double lat, Double lng) throws Exception {
        Calendar when = Calendar.getInstance();
        // The date is counted back from now in whole days. The time of day stays the current one.
        when.add(Calendar.DAY_OF_MONTH, -daysAgo);
        // This is the same phone_<yyyyMMddHHmmss>_<number> naming the backup tests use for
        // recordings.
        String name = "phone_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(when.getTime()) + "_" + number;
        File all = new File(Environment.getExternalStorageDirectory(), "CubeCallRecorder/All");
        all.mkdirs();
        // The file is left empty; these tests check only names, dates and locations.
        new File(all, name + ".m4a").createNewFile();
        // Reads the properties for this path, sets callee and location, and saves them back under
        // the same path.
        RecordProperties properties = RecordPropertiesHelper.read(context, "All/" + name);
        properties.setCallee(number);
        // A null latitude leaves no location, which is how recording 5551003 gets no marker.
        if (lat != null) {
            properties.setLocation(lat, lng);
        }
        RecordPropertiesHelper.save(context, "All/" + name, properties);
    }

    /**
     * Polls up to 250 times, 20 ms apart, idling the main looper each time. The final assert makes
     * a timeout fail instead of passing silently.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Starts the app on four recordings: two with a location this week, one without, one two months old. */
    RecordsFragment start() throws Exception {
        new Preferences(context).write("tutorialShown", true);
        record(1, "5551001", 48.85, 2.35);
        record(2, "5551002", 48.86, 2.36);
        record(3, "5551003", null, null);
        record(60, "5551004", 40.0, -3.7);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment's tag is the string form of its class.
        return (RecordsFragment) activity.getSupportFragmentManager().findFragmentByTag(RecordsFragment.class.toString());
    }

    RecordMapPanel openMap(RecordsFragment fragment) {
        activity.binding.sideBar.getMenu().performIdentifierAction(R.id.mi_view_map, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RendererType.MAP, fragment.rendererMode);
        return (RecordMapPanel) fragment.currentRenderer();
    }

    static MapMarker markerOf(MapRenderer renderer, String number) {
        // The search covers every marker the clustering knows, including those folded into a
        // cluster. It matches by the end of the recording's file path and returns null when none
        // matches.
        for (MapMarker marker : renderer.clusters.all) {
            if (((RecordingPlayer) marker.getData()).filePath.endsWith(number)) {
                return marker;
            }
        }
        return null;
    }

    /** The dates button's picker, with the first day set to daysAgo. */
    void pickStart(RecordMapPanel panel, int daysAgo) {
        panel.datesButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is a framework fragment, so it is looked up through getFragmentManager and
        // not the support manager.
        DatePickerDialog dialog = (DatePickerDialog) ((DatePickerFragment) activity.getFragmentManager().findFragmentByTag("datePicker")).getDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        // Calendar's months are zero-based, as updateDate expects, so the values pass straight
        // through.
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mapFromTheSideBarShowsFitsAndSelectsTheRecordingsWithALocation() throws Exception {
        RecordsFragment fragment = start();
        RecordMapPanel panel = openMap(fragment);
        // Without the location permission, TutorialGeo asks for it, once.
        assertEquals(TutorialGeo.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        MapView mapView = panel.mapView;
        // The last month's recordings with a location; the one without is neither a marker nor in the bounds.
        waitFor(() -> mapView.renderer != null && mapView.renderer.markers.size() == 2);
        MapRenderer renderer = mapView.renderer;
        assertEquals(View.VISIBLE, mapView.getVisibility());
        assertEquals(View.GONE, panel.slidingPanel.findViewById(R.id.no_records_label).getVisibility());
        // The target falls between the two Paris points, so the bounds were fitted to them alone.
        assertTrue(renderer.cameraMoves > 0);
        assertTrue(renderer.target.latitude > 48.85 && renderer.target.latitude < 48.86);
        assertTrue(renderer.target.longitude > 2.35 && renderer.target.longitude < 2.36);

        // A marker click puts its recording in the sliding panel, selected.
        MapMarker marker = markerOf(renderer, "5551002");
        assertTrue(renderer.clickMarker(marker));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(marker.getData()), panel.adapter.items);
        assertSame(marker.getData(), panel.selectedItem);
        assertEquals(SlidingUpPanelLayout.PanelState.ANCHORED, panel.slidingPanel.getPanelState());

        // Fitting the camera to listed recordings none of which has a location leaves it as it is.
        for (RecordingPlayer record : fragment.model.recordings) {
            // The listed item is replaced by 5551003, which has no location.
            if (record.filePath.endsWith("5551003")) panel.adapter.items.set(0, record);
        }
        // The move count taken before the click shows whether the listener moved the camera.
        int moves = renderer.cameraMoves;
        new ActionClickListener(panel.state.holder, null, 7, false).onClick(null);
        assertEquals(moves, renderer.cameraMoves);

        // Back first clears the selection, and the map stays.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(panel.adapter.items.isEmpty());
        assertEquals(RendererType.MAP, fragment.rendererMode);
        // Reopening the map starts no second TutorialGeo, which is asked for only once.
        openMap(fragment);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    @Config(shadows = StreetGeocoder.class)
    public void aCallTheHelperRecordsIsOnTheMapWhereItTookPlace() throws Exception {
        // runningWorks is static, so it is cleared before starting in case an earlier test left
        // work in it.
        ExternalRecordingWork.runningWorks.clear();
        RecordsFragment fragment = start();
        HelperAppTest.helperCall("5551005");
        MapView mapView = openMap(fragment).mapView;
        // The helper's recording appears on the map some time after the call, hence the wait.
        waitFor(() -> mapView.renderer != null && markerOf(mapView.renderer, "5551005") != null);
        assertEquals(48.85, markerOf(mapView.renderer, "5551005").getPosition().latitude, 1e-9);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dateRangeAddsAndRemovesOnlyTheChangedMarkersAndNearOnesCluster() throws Exception {
        RecordMapPanel panel = openMap(start());
        MapView mapView = panel.mapView;
        waitFor(() -> mapView.renderer != null && mapView.renderer.markers.size() == 2);
        MapRenderer renderer = mapView.renderer;
        MapMarker kept = markerOf(renderer, "5551001");

        // From 90 days ago the old recording joins; the markers shown already stay as they are.
        pickStart(panel, 90);
        // Going back 90 days takes in the recording from 60 days ago, making three markers in the
        // clustering.
        waitFor(() -> renderer.clusters.all.size() == 3);
        // The same object means markers already shown were kept, not created again.
        assertSame(kept, markerOf(renderer, "5551001"));
        assertNotNull(markerOf(renderer, "5551004"));
        assertTrue(panel.datesText.getText().toString().contains(
                java.text.DateFormat.getDateInstance(2).format(panel.state.getStartDate().getTime())));

        // Fitted to Paris and Madrid, the two Paris recordings are one cluster; a click lists both.
        assertTrue(renderer.target.latitude > 40.0 && renderer.target.latitude < 48.86);
        assertEquals(2, renderer.markers.size());
        // Two markers are drawn: one cluster of the two Paris recordings and Madrid on its own.
        // Their order is not fixed, so the cluster is picked by isCluster.
        MapMarker cluster = renderer.markers.get(renderer.markers.get(0).isCluster() ? 0 : 1);
        assertEquals(2, cluster.getMarkers().size());
        renderer.clickMarker(cluster);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, panel.adapter.items.size());
        assertTrue(panel.adapter.items.contains(kept.getData()));
        // Cluster icons also draw where the resources give the circle no shadow.
        Resources res = context.getResources();
        // Only the shadow blur radius is overridden, to 0, to reach the drawing path without a
        // shadow.
        Resources noShadow = new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
            @Override
            public float getDimension(int id) {
                return id == R.dimen.ame_default_cluster_circle_shadow_blur_radius ? 0f : super.getDimension(id);
            }
        };
        assertNotNull(new ClusterIconRenderer(noShadow).generateIcon(new ArrayList<>(cluster.getMarkers())).icon);

        // From today none is left: "no records" shows.
        pickStart(panel, 0);
        waitFor(() -> renderer.markers.isEmpty());
        assertTrue(renderer.clusters.all.isEmpty());
        assertEquals(View.VISIBLE, panel.slidingPanel.findViewById(R.id.no_records_label).getVisibility());
    }

    /**
     * Searches the view tree depth first for the RecordCell whose recording path ends with the
     * number. Returns null when none matches.
     */
    public static RecordCell cellOf(View view, String number) {
        if (view instanceof RecordCell && ((RecordCell) view).call != null && ((RecordCell) view).call.filePath.endsWith(number)) {
            return (RecordCell) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecordCell cell = cellOf(((ViewGroup) view).getChildAt(i), number);
                if (cell != null) {
                    return cell;
                }
            }
        }
        return null;
    }

    /** The device's geocoder: it knows one street at any point. */
    @Implements(Geocoder.class)
    public static class StreetGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            // The same address is returned whatever the coordinates or maxResults.
            address.setAddressLine(0, "1 Main Street, Springfield");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = StreetGeocoder.class)
    public void locationDialogShowsTheMapAndTheAddressTheGeocoderFinds() throws Exception {
        start();
        // The list fills asynchronously, so the cell is waited for first.
        waitFor(() -> cellOf(activity.getWindow().getDecorView(), "5551001") != null);
        RecordCell cell = cellOf(activity.getWindow().getDecorView(), "5551001");

        cell.actions.showDetails(cell.call);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView addressView = dialog.findViewById(R.id.address);
        waitFor(() -> addressView.getVisibility() == View.VISIBLE);
        assertEquals("1 Main Street, Springfield", addressView.getText().toString());
        // The address found is also saved into the recording's properties, not only shown.
        assertEquals("1 Main Street, Springfield", RecordPropertiesHelper.read(context, cell.call.filePath).getAddress());
        MapRenderer renderer = ((MapView) dialog.findViewById(R.id.map)).renderer;
        waitFor(() -> renderer.markers.size() == 1);
        assertEquals(48.85, renderer.markers.get(0).getPosition().latitude, 1e-9);
        // The details map is zoomed to 17 on the recording's single marker.
        assertEquals(17.0f, renderer.zoom, 0.0f);
    }
}
