/*
 * One listener class serves two dialog buttons; kind picks which preference gets written.
 */
package unnamed;

import android.content.DialogInterface;

import com.galsatro.callrecorder.database.Preferences;

/**
 * Buttons of the start-up prompts that only note the answer. 0: the helper-state prompt is
 * ignored until the state changes again; 1: the premium-expired prompt is never shown again.
 */
public final class PreferenceClickListener implements DialogInterface.OnClickListener {
    public final Preferences preferences;
    public final int kind;

    public PreferenceClickListener(Preferences preferences, int kind) {
        this.preferences = preferences;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.kind == 0) {
            // Stores the click time. Only kind 0 comes here; every other kind takes the else
            // branch.
            this.preferences.write("helperStateIgnoreTimestamp", System.currentTimeMillis());
        } else {
            // -1 is a value no real timestamp takes, and it never equals the one-day-later time
            // that PremiumRenewClickListener writes.
            this.preferences.write("premiumExpiredDialogTimestamp", -1L);
        }
    }
}
