// Stand-in for Google Mobile Ads' RewardedAd (play-services-ads). There is no ad server here: a load
// reports "no fill" (code 3) to its callback on the main thread, so no rewarded ad is ever offered.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedAd {
    // Shows a loaded ad; the listener hears of a reward only once the user has earned it.
    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);

    /**
     * context, adUnitId and request are never read, so every call ends in the same failure,
     * whatever ad unit it names.
     */
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onAdFailedToLoad(new LoadAdError(3, "No ad config.", "com.google.android.gms.ads")));
    }
}
