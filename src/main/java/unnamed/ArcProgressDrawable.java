/*
 * Draws one arc stroke with paint, from startAngle through sweepAngle, fitted inside the
 * drawable's bounds.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class ArcProgressDrawable
        extends Drawable {
    public float startAngle;
    public float sweepAngle;
    public Paint paint;
    public RectF oval;
    public Path path;
    public int strokeWidth;
    public Rect bounds;

    @Override
    public final void draw(Canvas canvas) {
        Path path = this.path;
        Rect bounds = this.getBounds();
        // The oval is cached and rebuilt only when the bounds change; clearing it here forces the
        // rebuild below.
        if (this.bounds == null || !this.bounds.equals(bounds)) {
            // A copy, since getBounds returns the live object that setBounds changes in place
            this.bounds = new Rect(bounds);
            this.oval = null;
        }
        path.reset();
        if (this.oval == null) {
            // Inset by half the stroke so the arc stays inside the bounds
            int n = this.strokeWidth / 2;
            // The oval is built from local origin 0,0 and the path is shifted to the bounds
            // afterward; for example, bounds 10,20 to 110,120 with strokeWidth 8 give an oval of
            // 4,4 to 96,96, which is then offset by 10,20.
            this.oval = new RectF(n, n, this.bounds.right - this.bounds.left - n, this.bounds.bottom - this.bounds.top - n);
        }
        path.addArc(this.oval, this.startAngle, this.sweepAngle);
        path.offset(bounds.left, bounds.top);
        canvas.drawPath(path, this.paint);
    }

    @Override
    public final int getOpacity() {
        // Reported as translucent because the arc covers only part of its bounds.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void setAlpha(int n) {
        this.paint.setAlpha(n);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }
}
