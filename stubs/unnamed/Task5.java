// Stand-in for the ListenableFuture copy inside Google Mobile Ads: a future that runs listeners when it
// completes. FutureResult and Completer are the same future under the names other pieces give it.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface Task5 extends ListenableFuture {
}
