/*
 * Dispatches on the kind fixed at construction and casts owner to match. Kind 0 needs a
 * BackupSettingsFragment and refreshes its path and total-size summaries. Any other kind needs a
 * RecordsFragment and acts on its RecordingManager according to the Event extra.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears the app's own broadcasts (action = package name, extras "Event" and "Param"). Kind 1
 * refreshes the recordings of a RecordsFragment; kind 0 the storage summaries of the backup
 * settings.
 */
public final class RefreshReceiver extends BroadcastReceiver {
    public final Object owner;
    public final Context context;
    public final int kind;

    public RefreshReceiver(Object owner, Context context, int kind) {
        this.owner = owner;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String event = intent.getStringExtra("Event");
        // Kind 0 never reads the Event extra, so every broadcast this receiver hears refreshes the
        // summaries.
        if (kind == 0) {
            BackupSettingsFragment fragment = (BackupSettingsFragment) owner;
            if (fragment.isAdded()) {
                fragment.updatePathSummary();
                fragment.updateTotalSize();
            }
            return;
        }
        RecordingManager model = ((RecordsFragment) owner).model;
        if ("needRefreshRecords".equals(event)) {
            // New, moved or removed files: the storage is scanned again.
            model.restart();
        } else if ("onRecordPropsSaved".equals(event)) {
            // Saved properties call reload instead of restart, so this path does not scan storage
            // again.
            model.reload();
        }
    }
}
