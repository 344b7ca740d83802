// Stand-in for Google Mobile Ads' AdLoader as the native-ad list fetcher holds it: loads one native ad
// for a request and tells its listener the outcome.
package unnamed;

public interface NativeAdFetcher {
    void load(AdFetchRequest request);
}
