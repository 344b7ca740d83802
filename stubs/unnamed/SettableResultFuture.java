// Stand-in for Google Mobile Ads' settable future, as the app-checksum signal names it (see ResultFuture).
package unnamed;

public final class SettableResultFuture extends ResultFuture {
}
