// Stand-in for Google Mobile Ads' native ad view delegate creator (a binder interface).
package unnamed;

import android.os.IInterface;

public interface ViewDelegateCreator extends IInterface {
}
