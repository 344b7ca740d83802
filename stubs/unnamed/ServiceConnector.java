// Stand-in for Play Core's connection to the Play Store's review service: the thread its requests
// run on.
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

public final class ServiceConnector {
    public final HandlerThread thread = new HandlerThread("PlayCore");
    private Handler handler;

    public synchronized Handler getHandler() {
        if (this.handler == null) {
            this.thread.start();
            this.handler = new Handler(this.thread.getLooper());
        }
        return this.handler;
    }
}
