/*
 * Clears an HSDP connection manager's service after it goes away.
 */
package unnamed;

/** Kind 14: the HSDP service went away; stop watching it and forget it. */
public final class CallbackTask implements Runnable {
    public final ServiceConnectionHandler connection;

    public CallbackTask(ServiceConnectionHandler connection, int kind) {
        this.connection = connection;
    }

    @Override
    public void run() {
        HsdpConnectionManager manager = (HsdpConnectionManager) this.connection.target;
        if (manager.service != null) {
            // The death recipient is unlinked while the binder is still referenced; after the next
            // line it no longer would be.
            manager.service.asBinder().unlinkToDeath(manager.deathRecipient, 0);
        }
        manager.service = null;
        // connecting is reset along with service, so the manager reads as neither connected nor
        // connecting.
        manager.connecting = false;
    }
}
