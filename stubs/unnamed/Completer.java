// Stand-in for the ListenableFuture copy inside Google Mobile Ads (see Task5), as the app-signature
// signal names it.
package unnamed;

public interface Completer extends Task5 {
}
