/*
 * Adds IInterface to BinderProxyBase, passing binder, name and method number straight through.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public class BinderProxy extends BinderProxyBase implements IInterface {
  public BinderProxy(IBinder impl, String name, int method) {
    super(impl, name, method);
  }
}
