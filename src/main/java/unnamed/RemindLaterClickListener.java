/*
 * On click it stores shownAt plus one day under premiumExpiredDialogTimestamp, so the prompt's
 * next due time lies one day after its showing.
 */
package unnamed;

import android.content.DialogInterface;

import com.galsatro.callrecorder.database.Preferences;

import java.util.concurrent.TimeUnit;

/** "Remind me" on the premium-expired prompt: it comes back a day after it was shown. */
public final class RemindLaterClickListener implements DialogInterface.OnClickListener {
    public final Preferences preferences;
    public final long shownAt;

    public RemindLaterClickListener(Preferences preferences, long shownAt) {
        this.preferences = preferences;
        this.shownAt = shownAt;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and button are ignored. For example, shownAt 1000 stores 86401000, since one
        // day is 86400000 ms.
        this.preferences.write("premiumExpiredDialogTimestamp", this.shownAt + TimeUnit.DAYS.toMillis(1));
    }
}
