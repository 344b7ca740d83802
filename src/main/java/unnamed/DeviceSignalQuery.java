/*
 * For every task and kind, call returns a fresh DeviceSignal(-1, -1), the unknown value. Nothing
 * is read from the device, so the result never varies between calls.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * The work of a Google Mobile Ads device signal (kinds 1, 2 and 4 on their
 * DeferredQueryTask). What each kind reads is not in this copy, so it gives the unknown signal.
 */
public final class DeviceSignalQuery implements Callable {
    public final DeferredQueryTask task;
    public final int kind;

    public DeviceSignalQuery(DeferredQueryTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return new DeviceSignal(-1, -1);
    }
}
