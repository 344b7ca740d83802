/*
 * Measures as a zero-height view that still takes the width its parent's spec gives, so the row
 * fills no vertical space.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Row of no height, for list items no cell is made for.
 */
public class EmptyCell extends View {

    public EmptyCell(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
    }
}
