package unnamed;

/**
 * Tracks of one media content in different formats (media3's TrackGroup).
 */
public final class TrackGroup {
    public final int length;

    public TrackGroup(int length) {
        this.length = length;
    }
}
