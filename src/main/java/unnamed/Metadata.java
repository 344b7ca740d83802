/*
 * Holds the list it is given without copying it, so later changes to that list show through.
 */
package unnamed;

import java.util.List;

/** The metadata entries decoded from a media stream (ExoPlayer's Metadata). */
public final class Metadata {
    public final List entries;

    public Metadata(List entries) {
        this.entries = entries;
    }
}
