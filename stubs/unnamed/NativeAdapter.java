// Stand-in for a Google Mobile Ads remote mediation adapter's native side (a binder interface).
package unnamed;

import android.os.IInterface;

public interface NativeAdapter extends IInterface {
}
