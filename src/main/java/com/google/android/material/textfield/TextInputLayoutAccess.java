/*
 * Declared in the textfield package so code elsewhere can get TextInputLayout's end icon view
 * through its package-private getter.
 */
package com.google.android.material.textfield;

import android.view.View;

/** Reaches TextInputLayout's package-private end icon view for the app's runnable. */
public final class TextInputLayoutAccess {
    public static View endIconView(TextInputLayout layout) {
        return layout.getEndIconView();
    }
}
