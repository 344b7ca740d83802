// Stand-in for Google Play services' GmsClient: a client connected to a Play services API, and the
// proxy of the service it is bound to.
package unnamed;

import android.os.IInterface;

public class ServiceClient {
    public IInterface service;

    public IInterface getService() {
        return this.service;
    }
}
