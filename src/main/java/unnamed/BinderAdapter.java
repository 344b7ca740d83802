/*
 * Converts a raw binder into the matching service interface object.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/** Turns a service's binder into its interface. */
public interface BinderAdapter {
    IInterface asInterface(IBinder binder);
}
