// Stand-in for Google Mobile Ads' transport, the channel an API repository sends through.
package unnamed;

public interface Transport {
}
