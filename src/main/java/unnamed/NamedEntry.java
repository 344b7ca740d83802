/*
 * A base whose name is set once by the constructor and never changes afterwards; a null name is
 * not rejected.
 */
package unnamed;

/**
 * A metadata frame with a name (media3's Id3Frame).
 */
public abstract class NamedEntry {
    public final String name;

    public NamedEntry(String name) {
        this.name = name;
    }
}
