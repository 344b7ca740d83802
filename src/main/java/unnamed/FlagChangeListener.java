/*
 * Relays a backup cell's checkbox toggle to that cell's controller under a fixed flag index.
 */
package unnamed;

import android.widget.CompoundButton;

import com.galsatro.callrecorder.ui.preferences.BackupSystemCell;

/**
 * Option flag index of a backup cell: 0 separate by date, 1 only starred.
 */
public final class FlagChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final BackupSystemCell cell;
    public final int index;

    public FlagChangeListener(BackupSystemCell cell, int index) {
        this.cell = cell;
        this.index = index;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // The controller is looked up by the cell's index on every toggle. If there is none,
        // nothing happens.
        BackupController controller = (BackupController) this.cell.backupService.controllers.get(this.cell.cellIndex);
        if (controller != null) {
            controller.onStateChanged(this.index, checked);
            // Without premium nothing is stored, so the box stays unticked.
            if (checked && !BillingManager.getInstance(controller.service).hasPremiumAccess()) {
                // onStateChanged has already seen true. setChecked(false) fires this listener
                // again with false, and that value is also passed on.
                button.setChecked(false);
            }
        }
    }
}
