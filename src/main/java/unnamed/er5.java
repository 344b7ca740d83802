package unnamed;

/**
 * A Google Mobile Ads content signal (shrunk name): its text, whether it was found, and a count.
 */
public final class er5 {
    public final String value;
    public final boolean found;
    public final int count;

    public er5(String value, boolean found, int count) {
        this.value = value;
        this.found = found;
        this.count = count;
    }
}
