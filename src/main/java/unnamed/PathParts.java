/*
 * Plain holder filled by PathUtils.splitPath; both fields start null.
 */
package unnamed;

/**
 * The folder and the base name (without extension) of a path.
 */
public final class PathParts {
    public String parent;
    public String name;
}
