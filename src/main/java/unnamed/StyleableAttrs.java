package unnamed;

import com.puliyal.SquareCircle.R;

/**
 * Attribute arrays read by the app's own preferences, each value at the index its reader uses.
 * Unused slots hold 0 and read as absent.
 */
public final class StyleableAttrs {
    /** 4 endMark, 5 max, 6 min, 7 startMark, 11 defaultValue. */
    public static final int[] seekBarAttrs = {
            0, 0, 0, 0, R.attr.endMark, android.R.attr.max, R.attr.min, R.attr.startMark, 0, 0, 0,
            android.R.attr.defaultValue};
    /** 0 format, 1 max, 2 min, 3 step. */
    public static final int[] floatPickerAttrs = {R.attr.valueFormat, R.attr.maxValue, R.attr.minValue, R.attr.stepValue};
}
