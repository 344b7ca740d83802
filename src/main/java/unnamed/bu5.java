package unnamed;

/**
 * A Google Mobile Ads two-number signal (shrunk name); -1 when unknown.
 */
public final class bu5 {
    public final int first;
    public final int second;

    public bu5(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
