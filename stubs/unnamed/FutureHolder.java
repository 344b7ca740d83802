// Stand-in for Google Mobile Ads' holder of a pending signal future (the one a signal waits for).
package unnamed;

import java.util.concurrent.Future;

public final class FutureHolder {
    public volatile Future future;

    public FutureHolder(Future future) {
        this.future = future;
    }
}
