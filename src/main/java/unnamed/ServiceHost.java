/*
 * The constructor wraps the client in a Connection, so each host owns exactly one connection for
 * its whole life and reaches the client as service.remoteClient.
 */
package unnamed;

/** A Play services API host: its service connection, which holds the connected client. */
public final class ServiceHost {
    public final Connection service;

    public ServiceHost(RemoteClient remoteClient) {
        this.service = new Connection(remoteClient);
    }

    /** A connection to a Play services service. */
    public static final class Connection {
        public final RemoteClient remoteClient;

        public Connection(RemoteClient remoteClient) {
            this.remoteClient = remoteClient;
        }
    }
}
