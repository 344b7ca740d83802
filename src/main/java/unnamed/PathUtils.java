/*
 * String helpers for relative paths; they neither touch the file system nor normalise separators.
 */
package unnamed;

import java.io.File;

/**
 * Paths below the storage folder, such as "All/phone_x.m4a".
 */
public final class PathUtils {
    public static String appendSegment(String path, String segment) {
        // No separator is inserted, so the caller supplies it: "All" plus "/a" gives "All/a".
        return path + segment;
    }

    public static String stripExtension(String path) {
        return FileNames.removeExtension(path);
    }

    /** "All/a.m4a" gives parent "All" and name "a"; a path without a folder has parent "". */
    public static PathParts splitPath(String path) {
        // With no separator, slash is -1, so substring(0) takes the whole path as the name before
        // its extension is removed.
        final int slash = path.lastIndexOf(File.separatorChar);
        final PathParts parts = new PathParts();
        parts.parent = slash < 0 ? "" : path.substring(0, slash);
        parts.name = FileNames.removeExtension(path.substring(slash + 1));
        return parts;
    }
}
