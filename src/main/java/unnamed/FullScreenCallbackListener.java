/*
 * Declares the binder interface method that reports an ad failing to show, together with its
 * error.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

public interface FullScreenCallbackListener extends IInterface
{
    void onAdFailedToShow(final zze p0);
}
