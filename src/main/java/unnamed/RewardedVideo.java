package unnamed;

import android.app.Activity;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.puliyal.SquareCircle.R;

/**
 * The rewarded video of the "premium for a video" screens: loaded when the screen opens, and the
 * task given to whenReady runs once it has loaded.
 */
public final class RewardedVideo extends RewardedAdLoadCallback {
    public static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    public final Activity activity;
    public RewardedAd ad;
    public boolean loading = false;
    public Runnable pendingTask;

    public RewardedVideo(Activity activity) {
        this.activity = activity;
        load();
    }

    public void load() {
        loading = true;
        RewardedAd.load(activity, AD_UNIT_ID, new AdRequest.Builder().build(), this);
    }

    public void whenReady(Runnable task) {
        if (ad != null) {
            task.run();
            return;
        }
        pendingTask = task;
        if (!loading) {
            load();
        }
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        loading = false;
        ad = rewardedAd;
        Runnable task = pendingTask;
        pendingTask = null;
        if (task != null) {
            task.run();
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        loading = false;
        if (pendingTask != null) {
            pendingTask = null;
            Toast.makeText(activity, R.string.reward_no_video, Toast.LENGTH_SHORT).show();
        }
    }
}
