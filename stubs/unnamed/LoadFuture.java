// Stand-in for Google Mobile Ads' ad-load future: completed with the chosen loaded ad or the failure.
package unnamed;

public final class LoadFuture extends ResultFuture {
}
