/*
 * Wraps View operations behind static flags: each method calls a helper and, on NoSuchMethodError,
 * clears its flag so later calls return without trying again. On API 28, setTransitionVisibility
 * instead writes the hidden mViewFlags field by reflection, looking the field up once and caching
 * it in PlatformChecks.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

public class ViewUtilsApi19 extends PlatformChecks {

    /**
     * These flags are static and shared by every instance, so one failure disables that call for
     * the whole process.
     */
    public static boolean canSetAnimationMatrix = true;

    public static boolean canTransformMatrixToGlobal = true;

    public static boolean canSetLeftTopRightBottom = true;

    public static boolean canSetTransitionVisibility = true;


    public ViewUtilsApi19() {
    }


    public void transformMatrixToGlobal(ViewGroup view, Matrix matrix) {
        if (canTransformMatrixToGlobal) {
            try {
                ViewMatrixCalls.transformMatrixToGlobal(view, matrix);
            } catch (NoSuchMethodError e) {
                canTransformMatrixToGlobal = false;
            }
        }
    }


    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        if (canSetLeftTopRightBottom) {
            try {
                ViewBoundsCalls.setLeftTopRightBottom(view, left, top, right, bottom);
            } catch (NoSuchMethodError e) {
                canSetLeftTopRightBottom = false;
            }
        }
    }


    public void setTransitionVisibility(View view, int visibility) {
        if (Build.VERSION.SDK_INT == 28) {
            // Look up the hidden mViewFlags field once
            if (!PlatformChecks.viewFlagsFieldFetched) {
                try {
                    PlatformChecks.viewFlagsField = View.class.getDeclaredField("mViewFlags");
                    PlatformChecks.viewFlagsField.setAccessible(true);
                } catch (NoSuchFieldException e) {
                    Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
                }
                // The field is marked fetched even when the lookup fails, so it is not searched
                // for again and viewFlagsField stays null.
                PlatformChecks.viewFlagsFieldFetched = true;
            }
            Field flagsField = PlatformChecks.viewFlagsField;
            if (flagsField != null) {
                try {
                    int oldViewFlags = flagsField.getInt(view);
                    // -13 equals ~12, so the AND clears bits 0x0C, the visibility bits, before the
                    // new value is ORed in. Example: flags holding GONE (8) with visibility
                    // INVISIBLE (4) give (8 & ~12) | 4 = 4.
                    PlatformChecks.viewFlagsField.setInt(view, oldViewFlags & -13 | visibility);
                } catch (IllegalAccessException ignore) {
                    // Ignore IllegalAccessException when accessing the view's flag field.
                }
            }
        } else if (canSetTransitionVisibility) {
            try {
                ViewVisibilityCalls.setTransitionVisibility(view, visibility);
            } catch (NoSuchMethodError e) {
                canSetTransitionVisibility = false;
            }
        }
    }


    public void setAnimationMatrix(View view, Matrix matrix) {
        if (canSetAnimationMatrix) {
            try {
                ViewMatrixCalls.setAnimationMatrix(view, matrix);
            } catch (NoSuchMethodError e) {
                canSetAnimationMatrix = false;
            }
        }
    }


}
