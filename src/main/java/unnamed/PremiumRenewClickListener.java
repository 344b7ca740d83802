/*
 * Dialog button handler that postpones the premium-expired prompt by one day from the time it was
 * shown. It then opens the premium offer tutorial on demand from the stored activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.ui.activities.tutorial.TutorialPremiumOffer;

import java.util.concurrent.TimeUnit;

/**
 * "Yes" on the premium-expired prompt: opens the premium offer; the prompt comes back a day later
 * unless premium is bought again.
 */
public final class PremiumRenewClickListener implements DialogInterface.OnClickListener {
    public final Preferences preferences;
    public final long shownAt;
    public final Activity activity;

    public PremiumRenewClickListener(Preferences preferences, long shownAt, Activity activity) {
        this.preferences = preferences;
        this.shownAt = shownAt;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The delay counts from shownAt, not from the click. A prompt shown at time T comes back
        // after T + 86,400,000 ms, however long the user took to answer.
        this.preferences.write("premiumExpiredDialogTimestamp", this.shownAt + TimeUnit.DAYS.toMillis(1));
        BaseTutorialActivity.launchTutorial(this.activity, BaseTutorialActivity.TUTORIAL_ONDEMAND, TutorialPremiumOffer.class, true);
    }
}
