/*
 * Lives in the bottomsheet package to expose three package-private members of BottomSheetBehavior:
 * the drag helper, the internal state setter and the sheet view.
 */
package com.google.android.material.bottomsheet;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

/** Reaches BottomSheetBehavior's package-private settling state for the app's settle runnable. */
public final class BottomSheetAccess {
    public static ViewDragHelper dragHelper(BottomSheetBehavior<?> behavior) {
        return behavior.viewDragHelper;
    }

    public static void setStateInternal(BottomSheetBehavior<?> behavior, int state) {
        behavior.setStateInternal(state);
    }

    public static View view(BottomSheetBehavior<?> behavior) {
        // viewRef stays null until a view is attached, and a weak reference can also return null,
        // so callers must handle null either way.
        return behavior.viewRef != null ? behavior.viewRef.get() : null;
    }
}
