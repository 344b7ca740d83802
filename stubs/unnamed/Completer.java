// Stand-in for the ListenableFuture copy inside Google Mobile Ads, as the app-signature
// signal names it.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface Completer extends ListenableFuture {
}
