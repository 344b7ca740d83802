// Stand-in for a play-services-maps delegate proxy (map or camera update factory): sends the binder
// calls of its interface to the maps service.
package unnamed;

import android.os.IBinder;

public final class MapsDelegate extends BinderProxyBase {
    public MapsDelegate(IBinder remote, String interfaceToken) {
        super(remote, interfaceToken, 0);
    }
}
