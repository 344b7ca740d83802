/*
 * Turns a sorted array of recordings into the adapter's rows and hands them over: saveState builds
 * the rows, restoreState stores them in the adapter, and updateMarkers redraws it.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Presenter of the recordings list: sorted by date, a date header goes before the first
 * recording of each day.
 */
public final class RecordListCallbacks implements MapCallbacks {
    public final RecordListAdapter adapter;

    public RecordListCallbacks(RecordListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object saveState(RecordingPlayer[] items, Bundle savedState) {
        // Mode 0 in the saved state groups the rows by date; any other mode lists the recordings
        // without headers.
        boolean byDate = RecordListAdapter.readMode(savedState) == 0;
        // The extra 16 slots leave room for headers before the list has to grow.
        ArrayList<StableIdItem> entries = new ArrayList<>(items.length + 16);
        Calendar day = null;
        for (RecordingPlayer item : items) {
            // A header is added whenever an item's calendar is not equal to the last header's:
            // calendars A, A, B give header A, r1, r2, header B, r3.
            if (byDate && (day == null || !day.equals(item.calendar))) {
                day = item.calendar;
                entries.add(new CalendarKey(day));
            }
            entries.add(item);
        }
        return entries.toArray(new StableIdItem[0]);
    }

    @Override
    public void restoreState(Object savedState) {
        adapter.items = (StableIdItem[]) savedState;
    }

    @Override
    public void updateMarkers() {
        adapter.notifyDataSetChanged();
    }

    /** The list keeps nothing between two runs. */
    @Override
    public void refreshItems() {
    }
}
