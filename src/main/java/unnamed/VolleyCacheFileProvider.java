/*
 * Gives Volley's DiskBasedCache a directory named volley under the app cache directory, resolved
 * on first request and reused afterward.
 */
package unnamed;

import android.content.Context;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

public final class VolleyCacheFileProvider implements DiskBasedCache.FileSupplier {
    public final Context context;
    public File cacheDir;

    public VolleyCacheFileProvider(Context context) {
        this.context = context;
        cacheDir = null;
    }

    @Override
    public File get() {
        if (cacheDir == null) {
            cacheDir = new File(context.getCacheDir(), "volley");
        }
        return cacheDir;
    }

    /**
     * Returns the same cached File as get, so whichever method runs first fills the field for the
     * other.
     */
    public File getCacheDirectory() {
        if (cacheDir == null) {
            cacheDir = new File(context.getCacheDir(), "volley");
        }
        return cacheDir;
    }
}
