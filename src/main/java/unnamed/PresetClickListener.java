/*
 * Stores the chosen list index on the shared dialogs object and schedules the next dialog on the
 * main thread.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

/**
 * A pick in the list of mail servers; the matching dialog opens once the list has closed.
 */
public final class PresetClickListener implements DialogInterface.OnClickListener {
    public final MailSetupDialogs dialogs;

    public PresetClickListener(MailSetupDialogs dialogs) {
        this.dialogs = dialogs;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The index is stored before dismissing so the posted step can read it. Posting defers
        // that step until this click handling has returned.
        dialogs.selectedPreset = which;
        dialog.dismiss();
        new Handler(Looper.getMainLooper()).post(new TargetRunnable(this, 0));
    }
}
