package unnamed;

import android.os.IInterface;

/** An object handle of Play services (IObjectWrapper), as the maps and ads pieces name it. */
public interface RemoteHandle extends IInterface {
}
