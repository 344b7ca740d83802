// Stand-in for Google Play services' BaseGmsClient as its connection callbacks use it: a successful
// connection asks for the remote service with the client's scopes, a failed one goes to the failure
// listener.
package unnamed;

public class ConnectionClient {
    public ConnectionFailureListener failureListener;
    public Object clientId;
    public Object remoteService;

    public Object getClientId() {
        return this.clientId;
    }

    public void connect(Object accountAccessor, Object clientId) {
        this.clientId = clientId;
    }
}
