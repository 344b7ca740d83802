// Stand-in for the binder proxy of Google Mobile Ads' video lifecycle callbacks.
package unnamed;

import android.os.IBinder;

public final class VideoListenerProxy extends BinderProxyBase implements VideoListener {
    public VideoListenerProxy(IBinder binder) {
        super(binder, DESCRIPTOR, 7);
    }
}
