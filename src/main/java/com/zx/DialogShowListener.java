/*
 * Runs when the AlertDialog built by StartDialog is shown. It then replaces the window background
 * with a transparent color, so only the layout's own rounded drawable is visible.
 */
package com.zx;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Clears the window background once the dialog shows, so the rounded gradient of its layout is
 * what is seen.
 */
final class DialogShowListener implements DialogInterface.OnShowListener {
    final StartDialog fragment;
    final AlertDialog dialog;

    DialogShowListener(StartDialog fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        Window window = dialog.getWindow();
        // getWindow can return null, hence the check before changing the background.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
