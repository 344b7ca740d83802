/*
 * An immutable value of what the output accepts. fromIntent builds it from an HDMI plug intent,
 * and it is compared by content so a receiver can tell a real change from a repeat.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;

import java.util.Arrays;

/**
 * The audio output capabilities: the encodings the output takes and its channel count. An HDMI
 * plug broadcast tells them; otherwise plain PCM (encoding 2) on 8 channels.
 */
public final class AudioState {
    public static final AudioState DEFAULT = new AudioState(new int[]{2}, 8);

    public final int[] encodings;
    public final int maxChannelCount;

    public AudioState(int[] encodings, int maxChannelCount) {
        this.encodings = encodings;
        this.maxChannelCount = maxChannelCount;
    }

    public static AudioState fromIntent(Context context, Intent intent, AudioAttributesHolder attributes,
            AudioDeviceInfo routedDevice, AudioDeviceInfo[] devices) {
        // A null intent or an unplugged state gives DEFAULT; 0 is also the default when the extra
        // is absent.
        if (intent == null || intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0) == 0) {
            return DEFAULT;
        }
        int[] encodings = intent.getIntArrayExtra("android.media.extra.ENCODINGS");
        // Example: plugged in, with no encodings extra and MAX_CHANNEL_COUNT 6, gives encodings
        // {2} and 6 channels.
        return new AudioState(encodings != null ? encodings : DEFAULT.encodings,
                intent.getIntExtra("android.media.extra.MAX_CHANNEL_COUNT", 8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AudioState && Arrays.equals(this.encodings, ((AudioState) o).encodings)
                && this.maxChannelCount == ((AudioState) o).maxChannelCount;
    }

    @Override
    public int hashCode() {
        // Agrees with equals, since both use the array contents and the channel count.
        return 31 * Arrays.hashCode(this.encodings) + this.maxChannelCount;
    }
}
