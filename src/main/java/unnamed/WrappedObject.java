/*
 * asBinder returns the wrapper itself, so the object passed across is this instance, and the
 * wrapped value stays reachable through the public field exactly as given.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;

/** A local object handed to Play services as an object handle (ObjectWrapper). */
public final class WrappedObject extends ObjectWrapper implements RemoteObject {
    public final Object wrapped;

    public WrappedObject(Object wrapped) {
        super(wrapped);
        this.wrapped = wrapped;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
