// Stand-in for Google Mobile Ads' paid event listener (a binder interface): told each ad value earned,
// and asked whether it listens.
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzt;

public interface PaidEventListenerApi extends IInterface {
    void onPaidEvent(zzt adValue) throws RemoteException;

    boolean isEnabled() throws RemoteException;
}
