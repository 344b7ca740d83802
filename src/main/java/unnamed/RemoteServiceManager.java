/*
 * Abstract base that keeps a ServiceLogger; a subclass supplies the Handler for the binder events,
 * plus the callbacks for a connected binder and for disconnection.
 */
package unnamed;

import android.os.Handler;
import android.os.IBinder;

/**
 * Play Core's connection to a bound Play Store service (in-app review): the binder arrives and
 * leaves on the manager's own handler (ServiceConnectionHandler kind 1).
 */
public abstract class RemoteServiceManager {
    public final ServiceLogger logger;

    public RemoteServiceManager(ServiceLogger logger) {
        this.logger = logger;
    }

    public abstract Handler getHandler();

    public abstract void onBinderConnected(IBinder binder);

    public abstract void onDisconnected();
}
