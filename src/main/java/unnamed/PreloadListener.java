/*
 * Ad lifecycle listener that can trigger a preload refresh on four events: request, load failure,
 * load and impression. Each event checks its own ConfigRegistry flag, and scheduleRefresh then
 * checks preloadEnabled as well. Both must be true before a ContextRunnable is handed to the
 * background ad executor. Responses and messages are ignored.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcbv;

public final class PreloadListener implements AdRequestListener, AdResponseListener, AdLoadListener, AdImpressionListener {
    public final Context context;
    public final PreloadSettings settings;

    public PreloadListener(Context context, PreloadSettings settings) {
        this.context = context;
        this.settings = settings;
    }

    @Override
    public final void onAdRequest(zzcbv request) {
        ConfigFlag flag = ConfigFlags.preloadOnRequest;
        ConfigRegistry registry = ConfigRegistry.instance;
        // The flag value is unboxed from Boolean, so a missing entry throws NullPointerException
        // instead of reading as false.
        if ((Boolean)registry.flags.get(flag)) {
            this.scheduleRefresh(this.context);
        }
    }

    @Override
    public final void onAdResponse(AdResponseInfo response) {
    }

    @Override
    public final void onMessage(String message) {
    }

    @Override
    public final void onLoadFailed(LoadError error) {
        ConfigFlag flag = ConfigFlags.preloadOnFailure;
        ConfigRegistry registry = ConfigRegistry.instance;
        if ((Boolean)registry.flags.get(flag)) {
            this.scheduleRefresh(this.context);
        }
    }

    @Override
    public final void onAdLoaded() {
        ConfigFlag flag = ConfigFlags.preloadOnLoad;
        ConfigRegistry registry = ConfigRegistry.instance;
        if ((Boolean)registry.flags.get(flag)) {
            this.scheduleRefresh(this.context);
        }
    }

    @Override
    public final void onAdImpression() {
        ConfigFlag flag = ConfigFlags.preloadOnImpression;
        ConfigRegistry registry = ConfigRegistry.instance;
        if ((Boolean)registry.flags.get(flag)) {
            this.scheduleRefresh(this.context);
        }
    }

    public final void scheduleRefresh(Context context) {
        ConfigFlag flag = ConfigFlags.preloadEnabled;
        ConfigRegistry registry = ConfigRegistry.instance;
        if ((Boolean)registry.flags.get(flag)) {
            AdExecutors executor = AdExecutors.background;
            Runnable task = new ContextRunnable(this, 5, context);
            executor.execute(task);
        }

    }
}
