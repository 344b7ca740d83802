/*
 * Extends the seek bar with vertical tick marks. setMarks copies a list of numeric fractions into
 * marks and requests a redraw. onDraw first paints the normal bar, then draws each mark as a line
 * across the middle half of the view height, placed at its share of the padded track width.
 */
package com.galsatro.callrecorder.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Seek bar of a recording that draws its marks (fractions of the length) as ticks on the track.
 */
public class SeekBarWithMarks extends AppCompatSeekBar {
    /**
     * Fractions of the track width: 0 is the left padding edge and 1 the right one.
     */
    public final ArrayList<Float> marks = new ArrayList<>();
    public final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SeekBarWithMarks(Context context, AttributeSet attrs) {
        super(context, attrs);
        markPaint.setColor(0xFFE65100);
        markPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * Null clears all marks; a non-Number element throws ClassCastException after the earlier
     * elements were already added.
     */
    public void setMarks(List ratios) {
        marks.clear();
        if (ratios != null) {
            for (Object ratio : ratios) {
                marks.add(((Number) ratio).floatValue());
            }
        }
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Ticks cover the middle half: on a view 40 px tall they run from y 10 to y 30.
        float top = getHeight() / 4f;
        float bottom = getHeight() - top;
        for (Float mark : marks) {
            // A mark of 0.5 on a 300 px track with 20 px of left padding lands at x 170.
            float x = left + mark * width;
            canvas.drawLine(x, top, x, bottom, markPaint);
        }
    }
}
