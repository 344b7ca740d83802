// Stand-in for a Google Mobile Ads remote mediation adapter's banner side (a binder interface).
package unnamed;

import android.os.IInterface;

public interface BannerAdapter extends IInterface {
}
