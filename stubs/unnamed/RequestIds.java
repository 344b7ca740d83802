// Stand-in for Google Mobile Ads' request tags: a waterfall is tagged with its ad unit.
package unnamed;

public final class RequestIds {
    public static String fromParams(AdRequestParams params) {
        return params.adUnitId;
    }
}
