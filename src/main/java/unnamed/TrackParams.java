/*
 * Immutable viewport settings read during track selection; the orientation flag sits alongside the
 * size, and all three are set once, at construction.
 */
package unnamed;

/** The viewport a track selection fits video to (media3's DefaultTrackSelector.Parameters). */
public final class TrackParams {
    public final int viewportWidth;
    public final int viewportHeight;
    public final boolean viewportOrientationMayChange;

    public TrackParams(int viewportWidth, int viewportHeight, boolean viewportOrientationMayChange) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.viewportOrientationMayChange = viewportOrientationMayChange;
    }
}
