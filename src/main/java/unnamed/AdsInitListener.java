/*
 * When Mobile Ads reports that initialization is complete, posts a kind 1 TargetRunnable carrying
 * this listener to the activity's UI thread. task.target must be a TargetRunnable whose target is
 * a MainActivity, or the casts throw ClassCastException.
 */
package unnamed;

import com.galsatro.callrecorder.ui.activities.MainActivity;

/**
 * Waits for Mobile Ads to finish initializing, then runs TargetRunnable kind 1 on the UI thread of
 * the MainActivity behind task (a kind 2 runnable).
 */
public final class AdsInitListener {
    public final TargetRunnable task;

    public AdsInitListener(TargetRunnable task) {
        this.task = task;
    }

    public void onInitializationComplete(Object status) {
        ((MainActivity) ((TargetRunnable) this.task.target).target).runOnUiThread(new TargetRunnable(this, 1));
    }
}
