/*
 * Tracks whether an app operation is active and how long its last active period lasted, writing
 * into one of two target objects chosen by kind. Kind 0 updates an AppOpState without locking, and
 * any other kind updates a VpnAppOpsMonitor while holding its monitor lock. Each activation stamps
 * startTime with the wall clock, and the next deactivation subtracts that stamp from the current
 * time to store a duration, so an activation must come first for a duration to be recorded.
 */
package unnamed;

import android.app.AppOpsManager;

public final class AppOpActiveListener implements AppOpsManager.OnOpActiveChangedListener
{
    public final Object target;
    /**
     * Selects the branch in onOpActiveChanged: 0 casts target to AppOpState and every other value
     * casts it to VpnAppOpsMonitor, so a mismatched pair fails with ClassCastException on the
     * first callback.
     */
    public final int kind;
    
    public AppOpActiveListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    /**
     * op, uid and packageName are not read; only active decides what is written.
     */
    public final void onOpActiveChanged(final String op, final int uid, final String packageName, final boolean active) {
        switch (this.kind) {
            case 0: {
                final AppOpState appOpState = (AppOpState)this.target;
                if (!active) {
                    final long startTime = appOpState.startTime;
                    final long currentTimeMillis = System.currentTimeMillis();
                    // Elapsed time is updated only when startTime is positive and not in the
                    // future; otherwise the previous value stays.
                    if (startTime > 0L) {
                        final long lastTime = appOpState.startTime;
                        if (currentTimeMillis >= lastTime) {
                            // Example: a startTime of 1000 and a deactivation at 4500 give an
                            // elapsedTime of 3500, while a clock that reads below 1000 leaves the
                            // old value.
                            appOpState.elapsedTime = currentTimeMillis - lastTime;
                        }
                    }
                    appOpState.active = false;
                    return;
                }
                // Activation records startTime, which deactivation measures from.
                appOpState.startTime = System.currentTimeMillis();
                appOpState.active = true;
                return;
            }
            default: {
                final VpnAppOpsMonitor vpnAppOpsMonitor = (VpnAppOpsMonitor)this.target;
                // Holding the monitor's lock makes the read of startTime and the writes of the
                // duration and the active flag one step for any code that synchronizes on the same
                // object.
                synchronized (vpnAppOpsMonitor) {
                    if (!active) {
                        final long currentTimeMillis = System.currentTimeMillis();
                        final long lastTime = vpnAppOpsMonitor.startTime;
                        // Same guard as kind 0: lastSessionDuration changes only for a positive startTime
                        // that is not in the future.
                        if (lastTime > 0L && currentTimeMillis >= lastTime) {
                            vpnAppOpsMonitor.lastSessionDuration = currentTimeMillis - lastTime;
                        }
                        vpnAppOpsMonitor.active = false;
                    }
                    else {
                        vpnAppOpsMonitor.startTime = System.currentTimeMillis();
                        vpnAppOpsMonitor.active = true;
                    }
                }
                return;
            }
        }
    }
}
