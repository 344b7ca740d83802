/*
 * Passes the handler to Volley's ExecutorDelivery, which posts every delivered response and error
 * to it, so those callbacks run on that handler's looper. The field keeps the same handler for
 * posting work directly.
 */
package unnamed;

import android.os.Handler;

import com.android.volley.ExecutorDelivery;

/**
 * Runs work on one handler: it delivers Volley responses there, and the handler itself takes
 * delayed runnables (WorkManager's runnable scheduler).
 */
public class HandlerDelivery extends ExecutorDelivery {
    public final Handler handler;

    public HandlerDelivery(Handler handler) {
        super(handler);
        this.handler = handler;
    }
}
