/*
 * Tracks VPN app-op activity and reports timing figures as signals. startWatchingVpnOps registers
 * a listener for the two VPN op names with the app-ops service. Each signal-collection call
 * refreshes lastTime while active. collectExtraSignals reports the current active span as "vs" and
 * the last finished session length as "vf", resetting the latter to -1 so each finished session is
 * reported once. The timing fields are read and written under this object's lock.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.view.View;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class VpnAppOpsMonitor implements NetworkSignals, ViewSignals {

    public final Context context;
    public final ExecutorService executor;
    public long startTime = 0L;
    public long lastTime = 0L;
    public long lastSessionDuration = -1L;
    public boolean active = false;

    public VpnAppOpsMonitor(Context context, ExecutorService executor, String[] names) {
        this.context = context;
        this.executor = executor;
    }

    @Override
    public final ListenableFuture loadSignal() {
        // Below API level 30, an already completed empty result is returned and nothing runs on
        // the executor.
        if (Build.VERSION.SDK_INT < 30) {
            return CompletedTask.EMPTY;
        }
        ResultCallbackDispatchAction action = new ResultCallbackDispatchAction(this, 19);
        // The action is wrapped as a callable with a null result so the returned future completes
        // when the action has run.
        FutureTask2 task = new FutureTask2(Executors.callable(action, null));
        executor.execute(task);
        return task;
    }

    @Override
    public final void collectViewSignals(HashMap hashMap, Context context, View view) {
        updateTimestamp();
    }

    @Override
    public final void collectSignals(HashMap hashMap) {
        updateTimestamp();
    }

    @Override
    public final void collectExtraSignals(HashMap hashMap) {
        updateTimestamp();
        // While active, "vs" is lastTime minus startTime. For example, startTime 1000 and lastTime
        // 4500 give 3500. When inactive it is -1.
        long longValue = 0;
        synchronized (this) {
            if(active) {
                longValue = lastTime;
                longValue -= startTime;
            } else
                longValue = -1;
        }
        hashMap.put("vs", longValue);

        synchronized (this) {
            longValue = lastSessionDuration;
            lastSessionDuration = -1;
        }
        hashMap.put("vf", longValue);
    }

    public final void updateTimestamp() {
        synchronized (this) {
            if(active)
                lastTime = System.currentTimeMillis();
        }
    }

    public static final String[] vpnOpNames = new String[]{"android:establish_vpn_service", "android:establish_vpn_manager"};

    public final void startWatchingVpnOps() {
        try {
            Object systemService = context.getSystemService("appops");
            // getClass throws on a null service. The catch-all absorbs that, as it does any other
            // failure, so watching just does not start.
            systemService.getClass();
            ((AppOpsManager) systemService).startWatchingActive(vpnOpNames, executor, new AppOpActiveListener(this, 1));
        } catch (Throwable th) {
        }
    }

}
