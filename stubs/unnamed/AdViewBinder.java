// Stand-in for a Google Mobile Ads dependency of the given kind (play-services-ads).
package unnamed;

public final class AdViewBinder {
    public final int kind;

    public AdViewBinder(int kind) {
        this.kind = kind;
    }
}
