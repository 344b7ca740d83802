/*
 * whenReady runs the task at once when an ad is held. Otherwise it parks the task in pendingTask
 * and starts a load through an AdDialogController handed to a DispatchAdapter.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * The rewarded video of the "premium for a video" screens. whenReady runs its task once a video
 * is loaded; the load goes through the video dialog (DispatchAdapter kind 13), which gives up when
 * today's views are used up or consent is missing.
 */
public final class RewardedVideo {
    public final Activity activity;
    public RewardedAd ad;
    public Runnable pendingTask;

    public RewardedVideo(Activity activity) {
        this.activity = activity;
    }

    public void whenReady(Runnable task) {
        if (ad != null) {
            task.run();
            return;
        }
        // Only one task is kept, so a second call before the load ends replaces the first.
        pendingTask = task;
        AdDialogController controller = new AdDialogController(activity, this);
        // The activity must be a BaseActivity, or this cast throws.
        new DispatchAdapter((BaseActivity) activity, controller).onActivityReady(controller);
    }
}
