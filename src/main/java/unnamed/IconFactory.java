/*
 * Renders cluster markers for the recordings map into bitmaps and wraps them as map bitmap
 * descriptors. The constructor makes sure the shared descriptor factory exists before any call to
 * create. create draws a filled circle coloured by selection state, adds the item count when there
 * is more than one item, and then converts the bitmap. Every call reuses and changes the one
 * shared Paint, so calls must not overlap across threads.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.puliyal.SquareCircle.R;

import java.util.ArrayList;

/**
 * Draws the icons of the recordings map's markers: a circle coloured by selection state (1 not in
 * the panel, 2 in the panel, 3 holding the selected recording) with the number of recordings when
 * there are several.
 */
public final class IconFactory {
    public final Resources resources;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IconFactory(Context context) {
        this.resources = context.getResources();
        // The map's bitmap descriptor factory is set up with the first map, as Google Maps' initializer does.
        if (CommonUtils.bitmapDescriptorFactory == null) {
            CommonUtils.bitmapDescriptorFactory = new BitmapDescriptorFactoryImpl(MapRenderer.bitmaps);
        }
    }

    public BitmapDescriptor create(int selectionState, ArrayList items) {
        // The half-size dimension is truncated before it is doubled, so a 24.6px half-size gives a
        // size of 48 and the diameter is always even.
        int size = 2 * (int) this.resources.getDimension(R.dimen.map_cluster_halfsize);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Any state other than 3 or 2, including 1, gets the normal colour.
        int color = selectionState == 3 ? R.color.map_marker_selected
                : selectionState == 2 ? R.color.map_marker_listed : R.color.map_marker_normal;
        this.paint.setColor(this.resources.getColor(color));
        canvas.drawCircle(size / 2.0f, size / 2.0f, size / 2.0f, this.paint);
        // With zero or one item only the circle is drawn; items must not be null.
        if (items.size() > 1) {
            this.paint.setColor(Color.WHITE);
            this.paint.setTextSize(size / 2.0f);
            this.paint.setTextAlign(Paint.Align.CENTER);
            // The baseline is moved down by half of ascent plus descent so the digits sit centred.
            // With size 48 the text size is 24; an ascent of −22 and a descent of 6 give y = 24 +
            // 8 = 32.
            canvas.drawText(String.valueOf(items.size()), size / 2.0f, size / 2.0f - (this.paint.ascent() + this.paint.descent()) / 2, this.paint);
        }
        return CommonUtils.toBitmapDescriptor(bitmap);
    }
}
