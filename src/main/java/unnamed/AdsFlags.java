/*
 * Shared AdsFlag constants for Mobile Ads, read through AdsConfig, plus an initializer that takes
 * the context.
 */
package unnamed;

import android.content.Context;

/** Mobile Ads flags, read through AdsConfig; they keep their default values here. */
public final class AdsFlags {
    /**
     * Source 1, type 0, default TRUE; read through AdsConfig, this flag answers TRUE.
     */
    public static final AdsFlag backgroundInitEnabled = new AdsFlag(1, 0, "gads:init:background:enabled", Boolean.TRUE);
    // Whether the ad-cache answer goes straight to the result (its key is not in this copy).
    public static final AdsFlag useForwardingCallback = new AdsFlag(1, 0, "", Boolean.FALSE);

    /** Loads the flag sources for this context; the stand-in service has none, so defaults stay. */
    public static void initialize(Context context) {
    }
}
