// Stand-in for Google Mobile Ads' background executors (play-services-ads): one shared pool.
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutors {
    public static final ExecutorService DEFAULT = Executors.newCachedThreadPool();
}
