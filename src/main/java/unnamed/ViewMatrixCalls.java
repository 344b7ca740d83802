/*
 * Direct calls to two View matrix methods: one maps a matrix into global coordinates, and one sets
 * a view's animation matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

/** View's matrix calls, public from API 29 and hidden before (androidx.transition). */
public final class ViewMatrixCalls {
    public static void transformMatrixToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    public static void setAnimationMatrix(View view, Matrix matrix) {
        view.setAnimationMatrix(matrix);
    }
}
