/*
 * Reacts to a backup cell's switch by finding the cell's BackupController by cellIndex. Without a
 * controller it may open FTP or mail setup, and then it resyncs the cell. With a controller it
 * either opens the controller's settings or signs out and refreshes. suppressed lets the cell
 * change the switch without setting off any of this.
 */
package unnamed;

import android.widget.CompoundButton;

import com.galsatro.callrecorder.backup.BackupService;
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
        // Both cases return before any lookup, and the switch keeps the position it was given.
        if (this.suppressed || this.cell.backupService == null) {
            return;
        }
        BackupController controller = (BackupController) this.cell.backupService.controllers.get(this.cell.cellIndex);
        if (controller == null) {
            // FTP and mail have no provider here: switching one on opens its setup dialogs.
            final BackupTarget target = BackupService.getAvailableTargets().get(this.cell.cellIndex);
            if (checked && target == BackupTarget.FTP) {
                // Posting runs the FTP setup after the current checked-change callback has
                // returned.
                this.cell.post(new SwitchRunnable(new SetupAction(new FtpHolder(this.cell.activity, null)), 19));
            } else if (checked && target == BackupTarget.MAIL) {
                new MailSetupDialogs(this.cell.activity, null).showPresetDialog();
            }
            // This runs for every target without a controller, switched on or off, so the cell is
            // resynced even when no dialog opened.
            this.cell.syncAccountState(true);
        } else if (checked) {
            // The holder wraps this listener, which gives the settings flow a way back to this
            // cell when it ends.
            controller.showSettings(this.cell.activity, new ContextHolder(new BackupCellHolder(this), 3));
        } else {
            controller.signOut();
            controller.refreshState();
            // Pushed even when the state is unchanged: the buttons follow the account.
            this.cell.updateState(controller.state);
        }
    }
}
