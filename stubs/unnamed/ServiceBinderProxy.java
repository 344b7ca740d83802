// Stand-in for a Google Play services API's binder proxy as its remote calls send on it, under the
// interface token it was bound with.
package unnamed;

import android.os.IBinder;

public class ServiceBinderProxy extends ProviderClient {
    public ServiceBinderProxy(IBinder remote, String interfaceToken) {
        super(remote, interfaceToken);
    }
}
