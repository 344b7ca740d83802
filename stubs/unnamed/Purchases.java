// Stand-in for a Google Mobile Ads ad-internal purchases source (not the app's billing).
package unnamed;

public interface Purchases {
}
