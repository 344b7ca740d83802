// Stand-in for a Google Mobile Ads ad request as it crosses a binder (play-services-ads).
package unnamed;

import android.os.IInterface;

public interface AdRequestParcel extends IInterface {
}
