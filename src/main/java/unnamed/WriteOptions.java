/*
 * An immutable holder of the three write settings. of is the only way to build one, and it passes
 * the values through unchanged, with no checks or defaults, so a null scope is kept.
 */
package unnamed;

/** How a setting value is written: under a scope, and whether at once and whether to notify. */
public final class WriteOptions {
    public final Object scope;
    public final boolean immediate;
    public final boolean notify;

    private WriteOptions(Object scope, boolean immediate, boolean notify) {
        this.scope = scope;
        this.immediate = immediate;
        this.notify = notify;
    }

    public static WriteOptions of(Object scope, boolean immediate, boolean notify) {
        return new WriteOptions(scope, immediate, notify);
    }
}
