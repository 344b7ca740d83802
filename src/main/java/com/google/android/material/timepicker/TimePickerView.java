/*
 * A plain FrameLayout under the Material timepicker class name, so references to that name resolve
 * and inflate. It has no picker behaviour of its own.
 */
package com.google.android.material.timepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The view of material's time picker, which the served material (1.2.1) does not have yet.
 */
public class TimePickerView extends FrameLayout {
    public TimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
