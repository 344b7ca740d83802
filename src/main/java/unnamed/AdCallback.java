/*
 * Binder interface that delivers a single zze result to a callback.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

public interface AdCallback extends IInterface {
    void onResult(final zze result);
}
