// Stand-in for Google Play services' GmsClient as a remote call reads it (the same client as
// ServiceClient): getBinder is the bound service's proxy.
package unnamed;

import android.os.IInterface;

public class ConnectionHolder extends ServiceClient {
    public IInterface getBinder() {
        return getService();
    }
}
