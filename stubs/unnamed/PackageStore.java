// Stand-in for Google Mobile Ads' per-package store: the app's context and its package name.
package unnamed;

import android.content.Context;

public final class PackageStore {
    public final Context context;
    public final String packageName;

    public PackageStore(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }
}
