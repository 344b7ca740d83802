/*
 * Starts a backup task for a cell's provider when one of the cell's action buttons is tapped.
 */
package unnamed;

import android.view.View;

import com.galsatro.callrecorder.ui.preferences.BackupSystemCell;

/**
 * Action button index of a backup cell: 0 backs up now, 1 restores (see getBackupKeys). The task
 * joins the provider's queue.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final BackupSystemCell cell;
    public final int index;

    public ButtonClickListener(BackupSystemCell cell, int index) {
        this.cell = cell;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // The controller is looked up by the cell's index at click time. With none registered, the
        // tap does nothing.
        BackupController controller = (BackupController) this.cell.backupService.controllers.get(this.cell.cellIndex);
        if (controller != null) {
            // Index 0 passes mode 2 to BackupAsyncTask and any other index passes 1. The task is
            // queued, not run here.
            controller.taskQueue.enqueueTask(new BackupAsyncTask(controller, controller.getBackupKey(), this.index == 0 ? 2 : 1));
        }
    }
}
