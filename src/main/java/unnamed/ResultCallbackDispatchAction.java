/*
 * run ignores kind and always starts watching the VPN app ops on the given monitor; kind is stored
 * but never read here.
 */
package unnamed;

/**
 * The VPN signal's background work (kind 19): it starts watching the VPN app ops.
 */
public final class ResultCallbackDispatchAction implements Runnable {
    public final VpnAppOpsMonitor monitor;
    public final int kind;

    public ResultCallbackDispatchAction(VpnAppOpsMonitor monitor, int kind) {
        this.monitor = monitor;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.monitor.startWatchingVpnOps();
    }
}
