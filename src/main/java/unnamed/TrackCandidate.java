/*
 * Describes one track inside a TrackGroup for one renderer; format() looks that track's format up
 * in the group.
 */
package unnamed;

/** One track of a group offered to the track selector, with the renderer's support for it. */
public class TrackCandidate {
    public final int rendererIndex;
    public final TrackGroup group;
    public final int trackIndex;
    public final TrackParams params;
    public final int support;

    public TrackCandidate(int rendererIndex, TrackGroup group, int trackIndex, TrackParams params, int support) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.params = params;
        this.support = support;
    }

    public TrackFormat format() {
        // trackIndex must be below the group's length, or the lookup throws; a group made with
        // TrackGroup(int) returns null here until its slot is filled.
        return this.group.formats[this.trackIndex];
    }
}
