// Stand-in for the transfer listener of the ExoPlayer copy inside Google Mobile Ads.
package unnamed;

public interface TransferListener {
}
