// Stand-in for a Google Mobile Ads inventory source (of the ad-internal repository ProviderFactory2 builds).
package unnamed;

public interface Inventory {
}
