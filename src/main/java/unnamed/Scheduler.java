/*
 * Only holds the Handler passed in; all posting and removal goes through that one field.
 */
package unnamed;

import android.os.Handler;

/** Runs work later through its Handler, which posts and removes the runnables. */
public final class Scheduler {
    public final Handler handler;

    public Scheduler(Handler handler) {
        this.handler = handler;
    }
}
