package com.galsatro.callrecorder.database;

import android.content.Context;
import android.util.Pair;

import java.util.concurrent.TimeUnit;

/**
 * Paces the premium promo offer: first a week after the first check, then at most once a week.
 */
public final class PremiumPromo {
    public static final long INTERVAL = TimeUnit.DAYS.toMillis(7);

    /**
     * first tells whether to show the offer now; second is the time it was last shown (0 for
     * never). Answering true counts as showing it.
     */
    public static Pair<Boolean, Long> shouldShowPromo(Context context, Preferences preferences) {
        final long now = System.currentTimeMillis();
        long last = preferences.read("premiumPromoTimestamp", 0L);
        if (last == 0L) {
            preferences.write("premiumPromoTimestamp", now);
            return new Pair<>(false, 0L);
        }
        if (now - last < INTERVAL) {
            return new Pair<>(false, last);
        }
        preferences.write("premiumPromoTimestamp", now);
        return new Pair<>(true, last);
    }
}
