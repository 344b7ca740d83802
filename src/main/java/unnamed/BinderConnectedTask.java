/*
 * Carries a newly connected binder to the RemoteServiceManager behind a connection. It is packaged
 * as a Runnable so the hand-off can run later or on another thread.
 */
package unnamed;

import android.os.IBinder;

/** Hands a connected binder to the RemoteServiceManager of its connection (kind 1). */
public final class BinderConnectedTask implements Runnable {
    public final ServiceConnectionHandler connection;
    public final IBinder binder;

    public BinderConnectedTask(ServiceConnectionHandler connection, IBinder binder) {
        this.connection = connection;
        this.binder = binder;
    }

    @Override
    public void run() {
        ((RemoteServiceManager) this.connection.target).onBinderConnected(this.binder);
    }
}
