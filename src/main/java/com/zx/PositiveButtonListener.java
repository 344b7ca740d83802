/*
 * Click handler for the start dialog's positive button. It stores the switch choice and closes the
 * fragment, exactly as the negative button does.
 */
package com.zx;

import android.view.View;

/**
 * Positive button of the start-up dialog: keeps the "don't show again" choice and closes.
 */
final class PositiveButtonListener implements View.OnClickListener {
    final StartDialog dialog;

    PositiveButtonListener(StartDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The preference is written before dismiss, because handleSwitchPreference needs the
        // fragment's activity.
        dialog.handleSwitchPreference();
        dialog.dismiss();
    }
}
