/*
 * Adds nothing to BinderProxy and only passes the binder, interface token and kind through.
 */
package unnamed;

import android.os.IBinder;

/** Proxy of the Maps UI settings delegate (IUiSettingsDelegate). */
public class SettingsProxy extends BinderProxy {
    public SettingsProxy(IBinder remote, String interfaceToken, int kind) {
        super(remote, interfaceToken, kind);
    }
}
