package com.galsatro.callrecorder.database;

import android.content.Context;

import java.util.concurrent.TimeUnit;

/**
 * Counts the rewarded videos watched per day; after MAX_VIEWS in one day no more are offered.
 */
public final class RewardedVideoViews {
    public static final int MAX_VIEWS = 3;

    private static long today() {
        return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis());
    }

    public static void addView(Context context) {
        final Preferences preferences = new Preferences(context);
        final long count = preferences.read("rewardedVideoViewsDay", -1L) == today()
                ? preferences.read("rewardedVideoViews", 0L) : 0L;
        preferences.write("rewardedVideoViewsDay", today());
        preferences.write("rewardedVideoViews", count + 1);
    }

    public static boolean isMaxViewsLimitReached(Context context) {
        final Preferences preferences = new Preferences(context);
        return preferences.read("rewardedVideoViewsDay", -1L) == today()
                && preferences.read("rewardedVideoViews", 0L) >= MAX_VIEWS;
    }
}
