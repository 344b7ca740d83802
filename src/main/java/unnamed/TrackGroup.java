/*
 * Holds a track group's formats and their count; length always equals formats.length.
 */
package unnamed;

/**
 * Tracks of one media content in different formats (media3's TrackGroup).
 */
public final class TrackGroup {
    public final int length;
    public final TrackFormat[] formats;

    public TrackGroup(int length) {
        this.length = length;
        this.formats = new TrackFormat[length];
    }

    public TrackGroup(TrackFormat... formats) {
        this.length = formats.length;
        // The varargs array is kept, not copied, so later changes to an array passed in show here.
        this.formats = formats;
    }
}
