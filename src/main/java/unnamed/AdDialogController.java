/*
 * Controls the dialog that waits for a rewarded video to load. It shows a progress dialog until an
 * ad arrives, then hands the ad and a waiting task to the RewardedVideo. On failure it closes the
 * dialog and shows a toast.
 */
package unnamed;

import android.app.Activity;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.puliyal.SquareCircle.R;

/**
 * The "premium for a video" dialog (DispatchAdapter kind 13): it shows a progress while the
 * rewarded video loads, hands the loaded video to its RewardedVideo, and closes with a notice when
 * none can be shown.
 */
public class AdDialogController extends DialogControllerBase {
    public AlertDialog dialog;
    /**
     * Set by showLoading and cleared on failure. refreshState does not read it.
     */
    public boolean loading;
    /**
     * Holds a loaded ad until refreshState passes it on to the video.
     */
    public RewardedAd ad;
    public final RewardedVideo video;

    public AdDialogController(Activity activity, RewardedVideo video) {
        super(activity);
        this.video = video;
    }

    public void showLoading() {
        this.loading = true;
    }

    @Override
    public void refreshState() {
        // Once an ad is present, the dialog closes and the video takes over the ad. This
        // controller then keeps no reference to it.
        if (this.ad != null) {
            dismiss();
            this.video.ad = this.ad;
            this.ad = null;
            Runnable task = this.video.pendingTask;
            // The task is cleared before it runs, so it runs only once even if refreshState is
            // called again while it runs.
            this.video.pendingTask = null;
            if (task != null) {
                task.run();
            }
            return;
        }
        // Builds the dialog only once, and never on a finishing activity, where showing a window
        // could fail.
        if (this.dialog == null && !this.activity.isFinishing()) {
            this.dialog = new AlertDialog.Builder(this.activity)
                    .setMessage(R.string.reward_pre_text)
                    .setView(new ProgressBar(this.activity))
                    .show();
        }
    }

    @Override
    public void applyPendingChanges() {
        this.loading = false;
        dismiss();
        // The waiting task is dropped, so it never runs for this load.
        this.video.pendingTask = null;
        Toast.makeText(this.activity, R.string.reward_no_video, Toast.LENGTH_SHORT).show();
    }

    /**
     * Safe to call again: a second call finds the dialog null and does nothing.
     */
    public void dismiss() {
        if (this.dialog != null) {
            this.dialog.dismiss();
            this.dialog = null;
        }
    }
}
