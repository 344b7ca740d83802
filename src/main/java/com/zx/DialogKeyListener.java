/*
 * Key listener for the StartDialog window. It consumes every back key event and lets all other
 * keys through to the dialog.
 */
package com.zx;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Swallows the back key, so the start-up dialog closes only through its buttons.
 */
final class DialogKeyListener implements DialogInterface.OnKeyListener {
    final StartDialog dialog;

    DialogKeyListener(StartDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Returning true for both the down and the up event of back stops the dialog from ever
        // handling them.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
