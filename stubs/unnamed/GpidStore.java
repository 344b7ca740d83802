// Stand-in for the Google Mobile Ads SDK's scoped GPID store (play-services-ads): the same
// preferences file as PreferenceStore, with its own instance per process.
package unnamed;

import android.content.Context;

public final class GpidStore extends PreferenceStore {
    public static GpidStore instance;

    public GpidStore(Context context) {
        super(context);
    }
}
