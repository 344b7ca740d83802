// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (play-services-ads): told the reward a user
// earned by watching an ad.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
