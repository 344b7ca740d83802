// Stand-in for Google Mobile Ads' completed signal future: EMPTY has completed with no value.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class CompletedTask {
    public static final ListenableFuture EMPTY = new ImmediateFuture(null);
}
