/*
 * Immutable width and height pair for a track's video size, set at construction.
 */
package unnamed;

/** The video size of one track format (media3's Format); -1 where it is unknown. */
public final class TrackFormat {
    public final int width;
    public final int height;

    public TrackFormat(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
