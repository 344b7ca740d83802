/*
 * One call receives the client and the source to complete; a binder failure surfaces as
 * RemoteException.
 */
package unnamed;

import android.os.RemoteException;

/** One call to a Play services API (gms' RemoteCall): it sends its request over the client's binder and completes the source. */
public interface RemoteCallAction {
    void accept(Object client, Object source) throws RemoteException;
}
