// Stand-in for the ListenableFuture copy inside Google Mobile Ads, as the signal sources
// name it.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface FutureResult extends ListenableFuture {
}
