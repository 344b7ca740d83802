/*
 * Wraps Play services object binders. A binder from the same process is returned as its own
 * RemoteObject, and a remote one gets a Proxy. unwrap goes the other way for handles backed by an
 * ObjectWrapper.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/** Turns a binder from Play services into an object handle. */
public final class BinderFactory {
    public static RemoteObject asInterface(IBinder binder) {
        if (binder == null) {
            // A null binder yields null rather than a proxy.
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
        return local instanceof RemoteObject ? (RemoteObject) local : new Proxy(binder);
    }

    public static RemoteObject fromBinder(IBinder binder) {
        return asInterface(binder);
    }

    /** The object a handle from the maps service stands for. */
    public static Object unwrap(RemoteHandle handle) {
        IBinder binder = handle.asBinder();
        // A handle whose binder is not an ObjectWrapper yields null.
        return binder instanceof ObjectWrapper ? ((ObjectWrapper) binder).value : null;
    }

    public static final class Proxy extends BinderProxyBase implements RemoteObject {
        public Proxy(IBinder binder) {
            super(binder, "com.google.android.gms.dynamic.IObjectWrapper", 0);
        }
    }
}
