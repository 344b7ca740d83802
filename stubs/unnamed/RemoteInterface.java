// Stand-in for the AIDL interface that a Google Play services binder stub (BaseDispatcher) serves; it
// adds nothing to IInterface.
package unnamed;

import android.os.IInterface;

public interface RemoteInterface extends IInterface {
}
