// Stand-in for the cached data source of the ExoPlayer copy inside Google Mobile Ads: the first part of
// a range comes from it.
package unnamed;

public interface PrimaryDataSource extends AdDataSource {
}
