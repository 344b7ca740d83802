/*
 * Receives the date picked in a date dialog and makes it the start of the map's date range, then
 * reloads the map's recordings.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * A callback and the object it acts on (owner). Kind 19 takes the date picked for the map: owner
 * is the click handler of the map panel's dates button.
 */
public final class CallbackHolder implements DatePickerDialog.OnDateSetListener {
    public final Object owner;
    public final int kind;
    public Object callback;

    public CallbackHolder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** The picked day becomes the first day of the map's range, and the map is filtered again. */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        RecordMapPanel panel = (RecordMapPanel) ((ClickActionHandler) owner).target;
        // getInstance starts at the current moment, so set replaces only the date. The month is
        // zero-based in both DatePicker and Calendar, so it passes through unchanged.
        Calendar start = Calendar.getInstance();
        start.set(year, month, dayOfMonth);
        AdapterState.clearTime(start);
        panel.state.startDate = start;
        // The label is updated only when its view exists; the range changes either way.
        if (panel.datesText != null) {
            panel.updateDateLabel();
        }
        // The reload runs last so that it sees the new start date.
        panel.recordingManager.reload();
    }
}
