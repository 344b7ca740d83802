// Stand-in for a Google Mobile Ads inventory source (of the ad-internal repository AdsProviderFactory builds).
package unnamed;

public interface Inventory {
}
