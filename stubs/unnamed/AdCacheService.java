// Stand-in for Google Mobile Ads' remote ad-cache service: fetches a cached ad by request or by url,
// answering the given callback.
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzcbv;

public interface AdCacheService extends IInterface {
    void fetchByRequest(zzcbv request, Object callback) throws RemoteException;

    void fetchByUrl(String url, Object callback) throws RemoteException;
}
