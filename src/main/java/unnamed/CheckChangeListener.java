package unnamed;

import android.widget.CompoundButton;

import com.galsatro.callrecorder.ui.preferences.BackupSystemCell;

/**
 * The on/off switch of a backup cell: on starts the provider's sign-in (the holder resyncs the cell
 * when it ends), off signs out. Changes made by the cell itself are suppressed.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final BackupSystemCell cell;
    public boolean suppressed = false;

    public CheckChangeListener(BackupSystemCell cell) {
        this.cell = cell;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (this.suppressed || this.cell.backupService == null) {
            return;
        }
        BackupController controller = (BackupController) this.cell.backupService.controllers.get(this.cell.cellIndex);
        if (controller == null) {
            this.cell.syncAccountState(true);
        } else if (checked) {
            controller.showSettings(this.cell.activity, new ContextHolder(new BackupCellHolder(this), 3));
        } else {
            controller.signOut();
            this.cell.syncAccountState(true);
        }
    }
}
