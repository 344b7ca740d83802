/*
 * Turns one group into track candidates for a renderer, given per-track support values.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

/** Builds the track candidates of one group for a renderer (media3's TrackInfo.Factory). */
public interface TrackInfoFactory {
    ImmutableList computeSpecs(int rendererIndex, TrackGroup group, int[] support);
}
