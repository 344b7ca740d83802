/*
 * Wraps the attach step in a Runnable so it can be posted. run casts the connection's target to
 * RemoteServiceClient and passes it the stored binder.
 */
package unnamed;

import android.os.IBinder;

/** Hands a connected binder to the RemoteServiceClient of its connection. */
public final class ServiceAttachTask implements Runnable {
    public final ServiceConnectionHandler connection;
    public final IBinder binder;

    public ServiceAttachTask(ServiceConnectionHandler connection, IBinder binder) {
        this.connection = connection;
        this.binder = binder;
    }

    @Override
    public void run() {
        ((RemoteServiceClient) this.connection.target).attach(this.binder);
    }
}
