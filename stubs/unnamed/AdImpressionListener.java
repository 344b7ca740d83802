// Stand-in for Google Mobile Ads' impression listener: told that an ad made an impression.
package unnamed;

public interface AdImpressionListener {
    void onAdImpression();
}
