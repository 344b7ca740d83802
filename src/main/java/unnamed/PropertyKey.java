/*
 * One Property class for two View values; get and set switch on kind.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Property;
import android.view.View;

/** A View property for transitions (androidx.transition ViewUtils): kind 6 the transition alpha, kind 7 the clip bounds. */
public final class PropertyKey extends Property {
    public final int kind;

    public PropertyKey(int kind, Class type, String name) {
        super(type, name);
        this.kind = kind;
    }

    @Override
    public Object get(Object view) {
        if (this.kind == 6) {
            // Any kind other than 6 is treated as the clip bounds.
            return ((View) view).getTransitionAlpha();
        }
        return ((View) view).getClipBounds();
    }

    @Override
    public void set(Object view, Object value) {
        // For alpha the value is unboxed to a float, so a null throws. For clip bounds it is cast
        // to Rect.
        if (this.kind == 6) {
            ((View) view).setTransitionAlpha((Float) value);
        } else {
            ((View) view).setClipBounds((Rect) value);
        }
    }
}
