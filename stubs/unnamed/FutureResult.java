// Stand-in for the ListenableFuture copy inside Google Mobile Ads (see Task5), as the signal sources
// name it.
package unnamed;

public interface FutureResult extends Task5 {
}
