package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderProxy extends BinderProxyBase implements IInterface {
  public BinderProxy(IBinder impl, String name, int method) {
    super(impl, name, method);
  }
}
