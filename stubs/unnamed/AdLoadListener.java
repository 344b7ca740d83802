// Stand-in for Google Mobile Ads' ad-load listener: told that an ad loaded or failed to.
package unnamed;

public interface AdLoadListener {
    void onLoadFailed(LoadError error);

    void onAdLoaded();
}
