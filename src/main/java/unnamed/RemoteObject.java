package unnamed;

import android.os.IInterface;

/** A remote object handle of Play services (IObjectWrapper). */
public interface RemoteObject extends RemoteHandle {
}
