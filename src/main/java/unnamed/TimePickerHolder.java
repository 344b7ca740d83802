/*
 * Holds a reference to a Material TimePickerView, with no behaviour of its own.
 */
package unnamed;

import com.google.android.material.timepicker.TimePickerView;

public final class TimePickerHolder {
    public final TimePickerView timePickerView;

    public TimePickerHolder(TimePickerView timePickerView) {
        this.timePickerView = timePickerView;
    }
}
