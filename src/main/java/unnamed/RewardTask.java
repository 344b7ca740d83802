/*
 * run finds the activity's RewardedVideo by kind and disables the button while the ad is shown,
 * then drops the ad and re-enables the button. The reward callback records a view and stores a
 * premium end time one day ahead. For kind 1 it also opens the result screen and finishes this
 * one.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.database.RewardedVideoViews;
import com.galsatro.callrecorder.ui.activities.reward.PremiumForVideoPost;
import com.galsatro.callrecorder.ui.activities.reward.PremiumForVideoPre;

import java.util.concurrent.TimeUnit;

/**
 * Shows the loaded rewarded video. Kind 1 (the offer screen) moves on to the result screen once the
 * video has been watched; kind 0 (the result screen) stays and counts one more view. Each watched
 * video gives premium for a day from then on (R.string.reward_pre_text).
 */
public final class RewardTask implements Runnable {
    public final ActionClickListener listener;
    public final Activity activity;
    public final View button;
    public final int kind;

    public RewardTask(ActionClickListener listener, Activity activity, View button, int kind) {
        this.listener = listener;
        this.activity = activity;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The cast follows kind: kind 1 needs a PremiumForVideoPre activity and any other kind a
        // PremiumForVideoPost, else ClassCastException.
        RewardedVideo video = kind == 1 ? ((PremiumForVideoPre) activity).rewardedVideo : ((PremiumForVideoPost) activity).rewardedVideo;
        button.setEnabled(false);
        video.ad.show(activity, reward -> {
            RewardedVideoViews.addView(activity);
            // The end time is overwritten, not extended: two rewards an hour apart end one day
            // after the second.
            new Preferences(activity).write("rewardPremiumUntil", System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1));
            if (kind == 1) {
                activity.startActivity(new Intent(activity, PremiumForVideoPost.class));
                activity.finish();
            }
        });
        // With the ad cleared, the next whenReady call loads a new video instead of running its
        // task at once.
        video.ad = null;
        button.setEnabled(true);
    }
}
