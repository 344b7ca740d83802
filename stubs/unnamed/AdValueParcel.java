// Stand-in for a Google Mobile Ads ad value as it crosses a binder (play-services-ads).
package unnamed;

import android.os.IInterface;

public interface AdValueParcel extends IInterface {
}
