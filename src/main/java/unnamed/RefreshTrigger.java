/*
 * refresh sends signal 2 to the host's handler.
 */
package unnamed;

public final class RefreshTrigger {
    public final RefreshHost host;

    public RefreshTrigger(RefreshHost host) {
        this.host = host;
    }

    public final void refresh() {
        this.host.handler.signal(2);
    }
}
