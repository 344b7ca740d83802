// Stand-in for a Google Mobile Ads remote mediation adapter's interstitial side (a binder interface).
package unnamed;

import android.os.IInterface;

public interface InterstitialAdapter extends IInterface {
}
