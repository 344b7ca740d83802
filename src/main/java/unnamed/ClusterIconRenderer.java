/*
 * Draws round badge icons that show how many items a list holds, and caches them by that count.
 * The constructor reads colors and dimensions from resources once into three anti-aliased paints
 * and some float fields. On a cache miss, generateIcon measures the count text and sizes a square
 * bitmap around it. It then paints an optional shadow circle, a circle colored by the count's size
 * and the centered number, and converts the bitmap with CommonUtils.toBitmapDescriptor. Every call
 * returns the same resultHolder object with only its icon replaced.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.puliyal.SquareCircle.R;

import java.util.ArrayList;

public final class ClusterIconRenderer implements ClusterIconGenerator
{
    /**
     * One shared result object. Each generateIcon call overwrites its icon and returns it, so a
     * caller must read the icon before the next call. Its anchor is fixed at 0.5 by the
     * constructor.
     */
    public final ClusterIconResult resultHolder;

    public final Paint shadowPaint;
    public final Paint circlePaint;
    public final Paint textPaint;

    /**
     * Scratch rectangle that getTextBounds fills on each cache miss and that the drawing step
     * reads again, so generateIcon calls must not overlap.
     */
    public final Rect textBounds = new Rect();

    /**
     * Maps an item count, boxed as Integer, to its finished descriptor, so a count is drawn only
     * when it is not in the cache.
     */
    public final BitmapLruCache bitmapCache = new BitmapLruCache(128);

    public final int[] clusterColors;

    public final float textPadding;
    public final float blurRadius;
    public final float textShadowRadius;

    /**
     * These stay 0 when no text shadow is configured, which removes the half-offset correction
     * from the text position.
     */
    public float textShadowDx;
    public float textShadowDy;

    public ClusterIconRenderer(final Resources resources) {
        resultHolder = new ClusterIconResult();
        resultHolder.anchor = 0.5f;
        clusterColors = new int[]{
                resources.getColor(R.color.ame_default_cluster_circle_color_small),
                resources.getColor(R.color.ame_default_cluster_circle_color_medium),
                resources.getColor(R.color.ame_default_cluster_circle_color_large),
                resources.getColor(R.color.ame_default_cluster_circle_color_extra_large),
        };

        // Flag 1 is Paint.ANTI_ALIAS_FLAG, the same flag used for the other two paints.
        final Paint circlePaint = new Paint(1);
        blurRadius = resources.getDimension(R.dimen.ame_default_cluster_circle_blur_radius);
        // The SOLID blur adds a soft halo outside the circle, and generateIcon reserves blurRadius
        // on each side of the bitmap for it.
        if (blurRadius > 0.0f) {
            circlePaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID));
        }
        this.circlePaint = circlePaint;
        final float dimension = resources.getDimension(R.dimen.ame_default_cluster_circle_shadow_blur_radius);
        // The shadow paint exists only for a positive blur radius; generateIcon checks it for null
        // before drawing the shadow circle.
        if (dimension > 0.0f) {
            (shadowPaint = new Paint(1)).setShadowLayer(dimension, resources.getDimension(R.dimen.ame_default_cluster_circle_shadow_offset_x), resources.getDimension(R.dimen.ame_default_cluster_circle_shadow_offset_y), resources.getColor(R.color.ame_default_cluster_circle_shadow_color));
        } else {
            shadowPaint = null;
        }
        (textPaint = new Paint(1)).setColor(resources.getColor(R.color.ame_default_cluster_text_color));
        textShadowRadius = resources.getDimension(R.dimen.ame_default_cluster_text_shadow_blur_radius);
        if (textShadowRadius > 0.0f) {
            textShadowDx = resources.getDimension(R.dimen.ame_default_cluster_text_shadow_offset_x);
            textShadowDy = resources.getDimension(R.dimen.ame_default_cluster_text_shadow_offset_y);
            this.textPaint.setShadowLayer(this.textShadowRadius, this.textShadowDx, this.textShadowDy, resources.getColor(R.color.ame_default_cluster_text_shadow_color));
        }
        this.textPaint.setTextSize(resources.getDimension(R.dimen.ame_default_cluster_text_size));
        this.textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPadding = resources.getDimension(R.dimen.ame_default_cluster_text_padding);
    }

    @Override
    public final ClusterIconResult generateIcon(final ArrayList list) {
        // Only the list's size is used. On a cache hit nothing is drawn and the cached descriptor
        // is returned.
        final int size = list.size();
        final Integer value = size;
        final BitmapLruCache bitmapCache = this.bitmapCache;
        BitmapDescriptor bitmapDescriptor = (BitmapDescriptor) bitmapCache.get(value);
        if (bitmapDescriptor == null) {
            final String value2 = String.valueOf(size);
            final int length = value2.length();
            final Paint textPaint = this.textPaint;
            textPaint.getTextBounds(value2, 0, length, this.textBounds);
            final int width = this.textBounds.width();
            final int height = this.textBounds.height();
            final float n = this.textPadding;
            final float blurRadius = this.blurRadius;
            // The diameter fits the text's diagonal plus padding and blur on both sides. For
            // example, text 20x14 px with padding 4 and blur 2 gives sqrt(596) = 24.41, plus 12 =
            // 36.41, rounded up to 37.
            final int n2 = (int)Math.ceil(Math.sqrt(width * width + height * height) + (n + blurRadius) * 2.0f);
            final Bitmap bitmap2 = Bitmap.createBitmap(n2, n2, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap2);
            final float n3 = n2 / 2.0f;
            if (this.shadowPaint != null) {
                canvas.drawCircle(n3, n3, n3 - blurRadius, this.shadowPaint);
            }
            // pick the color for the largest power of ten not above the cluster size
            for (int i = this.clusterColors.length - 1; i >= 0; --i) {
                // Counts 1-9 take color 0, 10-99 color 1, 100-999 color 2, and 1000 and up color
                // 3. A count of 0 matches none of them, so circlePaint keeps whatever color it
                // last had.
                if (size >= Math.pow(10.0, i)) {
                    this.circlePaint.setColor(this.clusterColors[i]);
                    break;
                }
            }
            // The radius leaves blurRadius free at the edge; in the 37 px example the circle has
            // radius 16.5 around a center at 18.5.
            canvas.drawCircle(n3, n3, n3 - blurRadius, this.circlePaint);
            // Subtracting the bounds' left and top, where top is negative above the baseline,
            // turns the glyph box offset into a baseline origin. Half the shadow offset is also
            // subtracted so that text and shadow together sit centered.
            canvas.drawText(value2, (float)Math.round((n2 - this.textBounds.width()) / 2 - this.textBounds.left - this.textShadowDx / 2.0f), (float)Math.round((n2 - this.textBounds.height()) / 2 - this.textBounds.top - this.textShadowDy / 2.0f), textPaint);
            bitmapDescriptor = CommonUtils.toBitmapDescriptor(bitmap2);
            // The descriptor is stored under the same count that was looked up, so the next call
            // with that size skips drawing.
            this.bitmapCache.put(size, bitmapDescriptor);
        }
        this.resultHolder.icon = bitmapDescriptor;
        return this.resultHolder;
    }
}
