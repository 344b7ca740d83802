/*
 * Always posts to the main looper, whichever thread builds it; kind is fixed at construction.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler of the main thread, for results of background loading.
 */
public final class MainLooperHolder extends Handler {
    public final int kind;

    public MainLooperHolder(int kind) {
        super(Looper.getMainLooper());
        this.kind = kind;
    }
}
