/*
 * Delivers a bound binder to the ServiceBindingManager behind a connection, packaged as a Runnable
 * for later execution.
 */
package unnamed;

import android.os.IBinder;

/** Hands a bound binder to the ServiceBindingManager of its connection (kind 4). */
public final class BoundServiceTask implements Runnable {
    public final ServiceConnectionHandler connection;
    public final IBinder binder;

    public BoundServiceTask(ServiceConnectionHandler connection, int kind, IBinder binder) {
        this.connection = connection;
        this.binder = binder;
    }

    @Override
    public void run() {
        ((ServiceBindingManager) this.connection.target).onServiceBound(this.binder);
    }
}
