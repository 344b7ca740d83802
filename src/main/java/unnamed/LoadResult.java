/*
 * An immutable triple: all three fields are set once in the constructor, and any of them may be
 * null.
 */
package unnamed;

/** The outcome of a load: its value, its source and its error (all null for an empty result). */
public final class LoadResult {
    public final Object value;
    public final Object source;
    public final Throwable error;

    public LoadResult(Object value, Object source, Throwable error) {
        this.value = value;
        this.source = source;
        this.error = error;
    }
}
