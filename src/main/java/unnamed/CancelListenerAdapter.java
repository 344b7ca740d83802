/*
 * Drops the pending storage-location migration when its dialog is cancelled, by clearing
 * BackupSettingsFragment's shared migrationHelper.
 */
package unnamed;

import android.content.DialogInterface;

/** Kind 1: a cancelled storage-location dialog drops its pending migration. */
public final class CancelListenerAdapter implements DialogInterface.OnCancelListener {
    public final Object target;

    public CancelListenerAdapter(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The field is cleared only while it still holds this dialog's helper, so a helper set
        // later by another dialog survives this cancel.
        if (BackupSettingsFragment.migrationHelper == this.target) {
            BackupSettingsFragment.migrationHelper = null;
        }
    }
}
