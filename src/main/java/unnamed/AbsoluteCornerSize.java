/*
 * A CornerSize that returns one fixed pixel value whatever bounds it is given, with equality,
 * hashing and text all based on that float.
 */
package unnamed;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class AbsoluteCornerSize implements CornerSize {
    public final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final float getCornerSize(RectF bounds) {
        // Ignores bounds, so the corner keeps this size however large or small the shape is.
        return this.size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AbsoluteCornerSize) {
            return this.size == ((AbsoluteCornerSize) obj).size;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.size)});
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.size);
        // A size of 12.0 gives "12.0px".
        return valueOf.concat("px");
    }
}
