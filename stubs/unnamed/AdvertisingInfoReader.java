// Stand-in for the Facebook SDK's attribution identifier reader. The advertising id comes from Google
// Play services, which this build does not have, so there is none.
package unnamed;

import android.content.Context;

public final class AdvertisingInfoReader {
    public static AdvertisingInfo read(Context context) {
        return new AdvertisingInfo(null);
    }
}
