/*
 * Immutable snapshot for the settings screen; kind is stored as given and is not read here.
 */
package unnamed;

/**
 * The storage folder as the settings show it: its path ("" when none is chosen) and whether it
 * can be read.
 */
public final class PathStatus {
    public final int kind;
    public final String path;
    public final boolean accessible;

    public PathStatus(int kind, String path, boolean accessible) {
        this.kind = kind;
        this.path = path;
        this.accessible = accessible;
    }
}
