/*
 * A queued backup service request, applied to every provider controller in turn; after that, each
 * controller is asked to start its auto backup.
 */
package unnamed;

import com.galsatro.callrecorder.backup.BackupService;

import org.json.JSONObject;

/**
 * A request run by the backup service on its providers. Kind 1 schedules one recording (first =
 * its path); kind 3 moves a renamed recording (first = old path, second = new path, third = the
 * old properties JSON): the old remote copy is deleted and the new one, if any, uploaded; kind 7 starts
 * the auto backup where it is due.
 */
public final class BackupRunnable implements Runnable {
    public final int kind;
    public final String first;
    public final String second;
    public final String third;
    /**
     * The constructor does not set this field; it must be assigned before run, or the loop throws.
     */
    public BackupService service;

    public BackupRunnable(int kind, String first, String second, String third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        for (Object item : this.service.controllers) {
            final BackupController controller = (BackupController) item;
            // Null slots in the controller list are skipped.
            if (controller == null) {
                continue;
            }
            if (this.kind == 1) {
                controller.broadcastUpdate(null, this.first, new JSONObject());
            } else if (this.kind == 3) {
                // The old path gets options built from its old properties; the new path, when
                // present, gets options built with the opposite pair of flags.
                controller.broadcastUpdate(null, this.first, BackupController.buildOptionsJson(this.third, false, true));
                if (this.second != null) {
                    controller.broadcastUpdate(null, this.second, BackupController.buildOptionsJson(null, true, false));
                }
            }
            // This runs for every kind, so kind 7, which matches neither branch above, does only
            // this.
            controller.startAutoBackupIfNeeded();
        }
    }
}
