/*
 * A Runnable that, when run, tells the ServiceBindingManager set as its connection's target that
 * the service was unbound.
 */
package unnamed;

/** Tells the ServiceBindingManager of its connection that the service went away (kind 4). */
public final class UnboundServiceTask implements Runnable {
    public final ServiceConnectionHandler connection;

    public UnboundServiceTask(ServiceConnectionHandler connection, int kind) {
        this.connection = connection;
    }

    @Override
    public void run() {
        ((ServiceBindingManager) this.connection.target).onServiceUnbound();
    }
}
