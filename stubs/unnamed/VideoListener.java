// Stand-in for Google Mobile Ads' video lifecycle callbacks (a binder interface).
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface VideoListener extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks";

    // The callbacks of a binder: the local object when it is one, else a proxy to it.
    static VideoListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof VideoListener ? (VideoListener) local : new VideoListenerProxy(binder);
    }
}
