/*
 * Image button that draws a progress ring over its image. setProgress stores the sweep in degrees
 * and invalidates the view. onDraw redraws the arc from the top, and progressAnimator, when set by
 * its owner, is cancelled once the view leaves the window.
 */
package com.galsatro.callrecorder.ui.components;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Close button with a ring that fills while the cell counts down to closing on its own.
 */
public class AutoCloseButton extends AppCompatImageView {
    public ValueAnimator progressAnimator;
    /** Degrees of the ring drawn, 0 to 360. */
    public int progress = 0;
    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF ringBounds = new RectF();

    public AutoCloseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        // The stroke is 3 dp converted to pixels by density, for example 9 px at density 3.
        ringPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        ringPaint.setColor(0xFF9E9E9E);
    }

    public void setProgress(int degrees) {
        progress = degrees;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = ringPaint.getStrokeWidth();
        // Insetting by the stroke width keeps the ring inside the view. With a 9 px stroke on a
        // 120 px square view, the arc box spans 9 to 111.
        ringBounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // A start angle of -90 is the top, and a positive sweep runs clockwise: 90 draws a quarter
        // and 360 the full ring.
        canvas.drawArc(ringBounds, -90, progress, false, ringPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops the animator from updating a view that is no longer shown.
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
    }
}
