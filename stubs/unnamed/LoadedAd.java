// Stand-in for a Google Mobile Ads loaded ad: one that is no longer wanted is discarded.
package unnamed;

public interface LoadedAd {
    void discard();
}
