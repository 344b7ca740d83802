// Stand-in for a Google Play services remote call's context: the client it runs on.
package unnamed;

public final class CallContext {
    public final RemoteClient client;

    public CallContext(RemoteClient client) {
        this.client = client;
    }
}
