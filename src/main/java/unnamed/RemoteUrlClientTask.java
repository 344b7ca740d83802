/*
 * Sends one ad cache fetch once the remote service connects: requestType 2 fetches by the stored
 * request, 3 fetches by the stored url, and any other value fails. Every failure, including a
 * refused connection, ends as an error on the shared result, while a successful fetch reports
 * through the callback handed to the service.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.zzcbv;
import com.google.android.gms.internal.ads.zzehp;

public final class RemoteUrlClientTask extends RemoteUrlTaskBase {
    public String url;
    public int requestType;

    @Override
    public final void onConnected() {
        synchronized (this.lock) {
            // The handled flag is read and set under the lock, so repeated connection callbacks
            // cannot send a second fetch.
            if (!this.handled) {
                this.handled = true;
                try {
                    int i = this.requestType;
                    if (i == 2) {
                        AdCacheService cacheService = (AdCacheService) this.client.getService();
                        zzcbv request = this.request;
                        AdsFlag flag = AdsFlags.useForwardingCallback;
                        // A runtime flag picks the callback: ForwardingCallback is given the
                        // result and the request directly, otherwise RemoteTaskCallback reports
                        // back through this task.
                        cacheService.fetchByRequest(request, ((Boolean) AdsConfig.instance.flags.read(flag)).booleanValue() ? new ForwardingCallback(this.result, this.request) : new RemoteTaskCallback(this));
                    } else if (i == 3) {
                        AdCacheService cacheService2 = (AdCacheService) this.client.getService();
                        String str = this.url;
                        AdsFlag flag2 = AdsFlags.useForwardingCallback;
                        cacheService2.fetchByUrl(str, ((Boolean) AdsConfig.instance.flags.read(flag2)).booleanValue() ? new ForwardingCallback(this.result, this.request) : new RemoteTaskCallback(this));
                    } else {
                        this.result.setError(new zzehp(1));
                    }
                } catch (RemoteException | IllegalArgumentException e) {
                    this.result.setError(new zzehp(1));
                } catch (Throwable th) {
                    // Unexpected throwables are also reported under a fixed tag before the result
                    // fails in the same way.
                    AdsRuntime.instance.errorReporter.report("RemoteUrlAndCacheKeyClientTask.onConnected", th);
                    this.result.setError(new zzehp(1));
                }
            }
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        int i = AdsLog.classInit;
        AdsLog.info("Cannot connect to remote service, fallback to local instance.");
        this.result.setError(new zzehp(1));
    }
}
