/*
 * Pairs a context with the ad format it preloads.
 */
package unnamed;

import android.content.Context;

/** Keeps ads of one format loaded ahead of use. */
public final class AdPreloader {
    public final Context context;
    public final AdFormatKind format;

    public AdPreloader(Context context, AdFormatKind format) {
        this.context = context;
        this.format = format;
    }
}
