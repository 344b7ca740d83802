/*
 * build hands this builder itself to Options, so every field must be set before build. Unset flags
 * are false and count is 0.
 */
package unnamed;

/** Collects the values of an Options: three flags and a count. */
public final class OptionsBuilder {
    public boolean first;
    public boolean second;
    public boolean third;
    public int count;

    public Options build() {
        return new Options(this);
    }
}
