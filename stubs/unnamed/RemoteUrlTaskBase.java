// Stand-in for Google Mobile Ads' remote ad-cache task base: the Play services client it connects, the
// request it asks for, and the result the answer or failure completes; onConnected runs it once.
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.zzcbv;

public abstract class RemoteUrlTaskBase {
    public final Object lock = new Object();
    public final ResultFuture result = new ResultFuture();
    public boolean handled;
    public RemoteClient client;
    public zzcbv request;

    public abstract void onConnected();

    public abstract void onConnectionFailed(ConnectionResult connectionResult);
}
