// Stand-in for a Google Mobile Ads text signal (of a kind); null when there is no value.
package unnamed;

public final class StringSignal {
    public final String value;
    public final int kind;

    public StringSignal(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
