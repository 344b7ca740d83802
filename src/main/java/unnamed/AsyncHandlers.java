/*
 * Wraps Handler.createAsync, whose messages are not held back by synchronization barriers; it is
 * available from API 28.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** API 28's asynchronous Handler, kept apart so older releases never load the call. */
public final class AsyncHandlers {
    public static Handler create(Looper looper) {
        return Handler.createAsync(looper);
    }
}
