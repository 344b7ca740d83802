/*
 * A Runnable whose run only writes one info log line. The listener, kind and context are kept in
 * fields, but run reads none of them, so running it repeatedly has no other effect.
 */
package unnamed;

import android.content.Context;

/**
 * The preload listener's background refresh (kind 5). The stand-in ad service holds no ads to preload,
 * so the refresh only records that it ran.
 */
public final class ContextRunnable implements Runnable {
    public final PreloadListener listener;
    public final int kind;
    public final Context context;

    public ContextRunnable(PreloadListener listener, int kind, Context context) {
        this.listener = listener;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void run() {
        AdsLog.info("Preload refresh: no ads to preload.");
    }
}
