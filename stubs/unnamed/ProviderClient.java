// Stand-in for play-services-maps' IGoogleMapDelegate proxy (as the camera-position call names it).
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public class ProviderClient extends BinderProxyBase {
    public ProviderClient(IBinder remote) {
        super(remote, MapRenderer.MAP, 0);
    }

    protected ProviderClient(IBinder remote, String interfaceToken) {
        super(remote, interfaceToken, 0);
    }

    public Parcel newParcel() {
        return obtainParcel();
    }
}
