/*
 * Field initializers run in order, so primary and metadata are the same entries as first and
 * second. A change made through one name shows through the other.
 */
package unnamed;

/**
 * The Drive files of one recording: the media file (first, also named primary) and its ".json"
 * properties (second, also named metadata).
 */
public final class FilePair {
    public final FileEntry first = new FileEntry();
    public final FileEntry second = new FileEntry();
    public final FileEntry primary = this.first;
    public final FileEntry metadata = this.second;
}
