// Stand-in for Google Mobile Ads' waterfall parameters: the ad unit it loads for and a bundle of the
// ad items (first, in priority order) and the ad settings (second).
package unnamed;

public final class AdRequestParams {
    public final String adUnitId;
    public final ObjectBundle bundle;

    public AdRequestParams(String adUnitId, ObjectBundle bundle) {
        this.adUnitId = adUnitId;
        this.bundle = bundle;
    }
}
