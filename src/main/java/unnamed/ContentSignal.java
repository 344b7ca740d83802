/*
 * Immutable result of a signal query; ContentSignalQuery builds one with a null value, false and
 * 0.
 */
package unnamed;

/**
 * A Google Mobile Ads content signal: its text, whether it was found, and a count.
 */
public final class ContentSignal {
    public final String value;
    public final boolean found;
    public final int count;

    public ContentSignal(String value, boolean found, int count) {
        this.value = value;
        this.found = found;
        this.count = count;
    }
}
