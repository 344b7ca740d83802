/*
 * A ContentObserver that keeps the handler its change callbacks are posted to, plus a kind number.
 * It overrides no callback, so a change runs only ContentObserver's default, which does nothing.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Watches the Gservices settings. Values are read fresh on every lookup, so a change needs no
 * further work here.
 */
public final class GservicesObserver extends ContentObserver {
    public final int kind;

    public GservicesObserver(Handler handler, int kind) {
        super(handler);
        this.kind = kind;
    }
}
