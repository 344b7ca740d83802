/*
 * Click handler for the start dialog's negative button. It saves the switch choice through
 * handleSwitchPreference, then dismisses the fragment, so it does the same as the positive button.
 */
package com.zx;

import android.view.View;

/**
 * Negative button of the start-up dialog: keeps the "don't show again" choice and closes.
 */
final class NegativeButtonListener implements View.OnClickListener {
    final StartDialog dialog;

    NegativeButtonListener(StartDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Saving comes first, while the fragment is still attached and getActivity still returns
        // its activity.
        dialog.handleSwitchPreference();
        dialog.dismiss();
    }
}
