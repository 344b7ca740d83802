// Stand-in for a Google Mobile Ads boolean signal (of a kind).
package unnamed;

public final class FlagSignal {
    public final int kind;
    public final boolean value;

    public FlagSignal(int kind, boolean value) {
        this.kind = kind;
        this.value = value;
    }
}
