/*
 * Abstract connection that keeps a ServiceLogger; subclasses supply the Handler to run on, what
 * attach does with a binder and what detach does on loss.
 */
package unnamed;

import android.os.Handler;
import android.os.IBinder;

/** Another Play Core service connection (ServiceConnectionHandler's default kind). */
public abstract class RemoteServiceClient {
    public final ServiceLogger logger;

    public RemoteServiceClient(ServiceLogger logger) {
        this.logger = logger;
    }

    public abstract Handler getHandler();

    public abstract void attach(IBinder binder);

    public abstract void detach();
}
