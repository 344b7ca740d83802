/*
 * Immutable snapshot of an OptionsBuilder's three flags and count; the static block runs one build
 * when the class is initialized.
 */
package unnamed;

public final class Options {
    public final boolean first;
    public final boolean second;
    public final boolean third;
    public final int count;

    public Options(OptionsBuilder builder) {
        this.first = builder.first;
        this.second = builder.second;
        this.third = builder.third;
        this.count = builder.count;
    }

    static {
        new OptionsBuilder().build();
    }
}
