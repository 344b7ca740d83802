/*
 * Wraps the detach step so it can be posted. run casts the connection's target to
 * RemoteServiceClient, so the target must be one.
 */
package unnamed;

/** Tells the RemoteServiceClient of its connection that the service went away. */
public final class ServiceDetachTask implements Runnable {
    public final ServiceConnectionHandler connection;

    public ServiceDetachTask(ServiceConnectionHandler connection, int kind) {
        this.connection = connection;
    }

    @Override
    public void run() {
        ((RemoteServiceClient) this.connection.target).detach();
    }
}
