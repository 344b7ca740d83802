// Stand-in for Google Mobile Ads' shared signal executor: one pool for the signal work.
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SharedExecutors {
    public static final ExecutorService executor = Executors.newCachedThreadPool();
}
