// Stand-in for Google Mobile Ads' ad settings: how many ads of a waterfall may load at once. They are
// also the settings a preload listener is made with.
package unnamed;

public final class AdSettings implements PreloadSettings {
    public final int maxAdCount;

    public AdSettings(int maxAdCount) {
        this.maxAdCount = maxAdCount;
    }
}
