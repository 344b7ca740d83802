// Stand-in for a Google Mobile Ads remote mediation adapter's rewarded side (a binder interface).
package unnamed;

import android.os.IInterface;

public interface RewardedAdapter extends IInterface {
}
