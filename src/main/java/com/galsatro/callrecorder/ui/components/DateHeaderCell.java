/*
 * Section header row holding a date text view. VIEW_TYPE 0 is the view-type constant for these
 * rows.
 */
package com.galsatro.callrecorder.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Row with the date of the recordings below it.
 */
public class DateHeaderCell extends FrameLayout {
    public static final int VIEW_TYPE = 0;

    public TextView dateView;

    public DateHeaderCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
