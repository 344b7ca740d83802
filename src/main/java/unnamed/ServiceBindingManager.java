/*
 * Subclasses supply how tasks are posted and what happens when the service binds or unbinds. The
 * base class only keeps the logger.
 */
package unnamed;

import android.os.IBinder;

/** Mobile Ads' connection to a bound service (ServiceConnectionHandler kind 4). */
public abstract class ServiceBindingManager {
    public final Object logger;

    public ServiceBindingManager(ServiceLogger logger) {
        this.logger = logger;
    }

    public abstract void post(Runnable task);

    public abstract void onServiceBound(IBinder binder);

    public abstract void onServiceUnbound();
}
