/*
 * Tracks the default network's capabilities and reports them as signal entries. On API 24 and
 * later, registerNetworkCallback hooks a capabilities callback into ConnectivityManager.
 * collectExtraSignals reads the stored capabilities under the instance lock and puts them under
 * "ntc", with a derived transport code under "nt". loadSignal runs a collection action on the
 * given executor and returns its future, or returns a completed empty task below API 24; the view
 * and base collectors add nothing.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.view.View;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class NetworkInfoCollector implements NetworkSignals, ViewSignals {
    /**
     * collectExtraSignals reads this field only while holding the instance lock.
     */
    public NetworkCapabilities networkCapabilities = null;
    public final Context context;
    public final ExecutorService executor;

    public NetworkInfoCollector(Context context, ExecutorService executor) {
        this.context = context;
        this.executor = executor;
    }

    @Override
    public final ListenableFuture loadSignal() {
        if (Build.VERSION.SDK_INT < 24) {
            return CompletedTask.EMPTY;
        }

        Runnable collectionAction = new CallableAction(this, 18);
        // Executors.callable wraps the Runnable with a null result, so the returned future
        // completes when the action finishes.
        FutureTask2 task = new FutureTask2(Executors.callable(collectionAction, null));
        executor.execute(task);
        return task;
    }

    @Override
    public final void collectViewSignals(HashMap map, Context context, View view) {}

    @Override
    public final void collectSignals(HashMap map) {}

    public final void registerNetworkCallback() {
        // registerDefaultNetworkCallback was added in API 24, so older devices register nothing.
        if (Build.VERSION.SDK_INT < 24)return;
        CapabilitiesCallback callback=new CapabilitiesCallback(this,6);
        // Any failure here, including a missing service or a failed cast, leaves
        // networkCapabilities unchanged.
        try {
            Object service=context.getSystemService("connectivity");
            ConnectivityManager connectivityManager=(ConnectivityManager) service;
            connectivityManager.registerDefaultNetworkCallback(callback);
        }catch (Throwable exception){
            // Registration failures are ignored
        }
    }

    @Override
    public final void collectExtraSignals(HashMap services) {
        NetworkCapabilities capabilities;
        synchronized (this) {
            capabilities = this.networkCapabilities;
        }
        services.put("ntc", capabilities);
        // 2 = VPN, 1 = Wi-Fi, 0 = cellular, -1 = unknown
        long networkType = -1L;
        synchronized (this) {
            // Transports are checked in priority order, so a VPN running over Wi-Fi reports 2;
            // null capabilities leave -1.
            if (this.networkCapabilities != null) {
                if (this.networkCapabilities.hasTransport(4)) {
                    networkType = 2L;
                } else if (this.networkCapabilities.hasTransport(1)) {
                    networkType = 1L;
                } else if (this.networkCapabilities.hasTransport(0)) {
                    networkType = 0L;
                }
            }
        }
        services.put("nt", networkType);
    }
}
