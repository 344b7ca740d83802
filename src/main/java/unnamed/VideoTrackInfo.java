/*
 * Adds two facts used in track selection to a track candidate: a language string, and whether the
 * track fits the viewport limit.
 */
package unnamed;

/** A video track candidate: the preferred language and whether it fits the viewport limit. */
public final class VideoTrackInfo extends TrackCandidate {
    public final String language;
    public final boolean withinViewport;

    public VideoTrackInfo(int rendererIndex, TrackGroup group, int trackIndex, TrackParams params, int support,
            String language, boolean withinViewport) {
        // TrackCandidate stores the renderer index, group, track index, params and support.
        super(rendererIndex, group, trackIndex, params, support);
        this.language = language;
        this.withinViewport = withinViewport;
    }
}
