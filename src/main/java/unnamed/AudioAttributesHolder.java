/*
 * Immutable one-field wrapper, so the attributes travel as a single object.
 */
package unnamed;

import android.media.AudioAttributes;

/** The audio attributes that playback uses. */
public final class AudioAttributesHolder {
    public final AudioAttributes attributes;

    public AudioAttributesHolder(AudioAttributes attributes) {
        this.attributes = attributes;
    }
}
