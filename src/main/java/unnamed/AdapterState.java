/*
 * Holds the shared state of the map screen: the date range, plus the lists and bounds from the
 * last filter run, which the presenter from createPresenter reads. The start date is created on
 * first read, a month back at midnight. Loading changes go to the MainActivity of the controller.
 */
package unnamed;

import android.os.Bundle;

import com.galsatro.callrecorder.ui.activities.MainActivity;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The model of the recordings map: the date range shown, and the result of the last filter run
 * (items shown, added, removed, their bounds), which MapMarkerController puts on the map once the
 * map is ready (holder).
 */
public final class AdapterState implements RecordingListener {
    public final RecordingManager controller;
    public final RecordingStore recordingStore;
    /** The map and its panel, set while the map is shown. */
    public ComponentHolder holder;
    public Calendar startDate;
    /** Last day shown; null means today. */
    public Calendar endDate;
    public ArrayList items = new ArrayList();
    public ArrayList added = new ArrayList();
    public ArrayList removed = new ArrayList();
    public LatLngBounds bounds;

    public AdapterState(RecordingManager controller) {
        this.controller = controller;
        this.recordingStore = controller.recordingStore;
    }

    /** Sets the time of day to midnight. */
    public static void clearTime(Calendar calendar) {
        // HOUR_OF_DAY is used rather than HOUR, so a 15:30 time becomes 00:00 and not 12:00 in the
        // afternoon.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /** First day shown; a month before today until one is picked. */
    public Calendar getStartDate() {
        if (startDate == null) {
            startDate = Calendar.getInstance();
            // Calendar clamps the day, so March 31 minus one month gives February 28 or 29.
            // clearTime then sets that day to 00:00:00.000.
            startDate.add(Calendar.MONTH, -1);
            clearTime(startDate);
        }
        return startDate;
    }

    @Override
    public MapCallbacks createPresenter() {
        // Each call builds a new controller on this same state object.
        return new MapMarkerController(this);
    }

    /** The map shows its own "no recordings" label in updateMarkers. */
    @Override
    public void setEmptyState(boolean filtered, boolean empty) {
    }

    /**
     * The activity of the controller must be a MainActivity, or the cast throws
     * ClassCastException.
     */
    @Override
    public void setLoading(boolean loading) {
        ((MainActivity) controller.activity).setLoading(loading);
    }
}
