/*
 * A Runnable that casts its connection's target to RemoteServiceManager only when run, so a target
 * of another type throws ClassCastException at that point and not at construction.
 */
package unnamed;

/** Tells the RemoteServiceManager of its connection that the service went away (kind 1). */
public final class ConnectionTask implements Runnable {
    public final ServiceConnectionHandler connection;

    public ConnectionTask(ServiceConnectionHandler connection, int kind) {
        this.connection = connection;
    }

    @Override
    public void run() {
        ((RemoteServiceManager) this.connection.target).onDisconnected();
    }
}
