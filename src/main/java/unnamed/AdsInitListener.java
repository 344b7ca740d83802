package unnamed;

import com.galsatro.callrecorder.ui.activities.MainActivity;

/**
 * Waits for Mobile Ads to finish initializing, then runs TaskRunnable2 kind 1 on the UI thread of
 * the MainActivity behind task (a kind 2 runnable).
 */
public final class AdsInitListener {
    public final TaskRunnable2 task;

    public AdsInitListener(TaskRunnable2 task) {
        this.task = task;
    }

    public void onInitializationComplete(Object status) {
        ((MainActivity) ((TaskRunnable2) this.task.target).target).runOnUiThread(new TaskRunnable2(this, 1));
    }
}
