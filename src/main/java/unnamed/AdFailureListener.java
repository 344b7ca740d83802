/*
 * Declares the callback told when an ad fails.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;

/** Told that an ad failed, with the ad error (play-services-ads). */
public interface AdFailureListener {
    void onAdEvent(zze event);
}
