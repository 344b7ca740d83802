/*
 * Mirrors the default network's capabilities into a NetworkInfoCollector: each change replaces
 * collector.networkCapabilities, and a lost network sets it to null.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Keeps the network collector's capabilities current with the default network (kind 6).
 */
public final class CapabilitiesCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkInfoCollector collector;
    public final int kind;

    public CapabilitiesCallback(NetworkInfoCollector collector, int kind) {
        this.collector = collector;
        this.kind = kind;
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        // Writes lock the collector itself, so code that reads networkCapabilities under the same
        // lock sees the latest value.
        synchronized (this.collector) {
            this.collector.networkCapabilities = capabilities;
        }
    }

    @Override
    public void onLost(Network network) {
        // Null means no network is known, and readers must handle it.
        synchronized (this.collector) {
            this.collector.networkCapabilities = null;
        }
    }
}
