/*
 * Keeps the last capabilities and notifies the listener only when a new AudioState differs by
 * content. The first state always notifies, as nothing is stored yet.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

/**
 * Follows the audio output's capabilities (HDMI plug broadcasts, MultiEventReceiver kind 14) and
 * tells its listener when they change.
 */
public final class AudioCapabilitiesReceiver {
    public final Context context;
    public final Listener listener;
    public AudioAttributesHolder audioAttributes;
    public AudioDeviceInfo routedDevice;
    public AudioState capabilities;

    public AudioCapabilitiesReceiver(Context context, Listener listener) {
        // The application context is held rather than the caller's, so the receiver does not keep
        // an activity alive.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public AudioDeviceInfo[] getAudioDevices() {
        // Output devices only; the flag leaves inputs out.
        return ((AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE)).getDevices(AudioManager.GET_DEVICES_OUTPUTS);
    }

    public void applyAudioState(AudioState state) {
        if (!state.equals(this.capabilities)) {
            this.capabilities = state;
            this.listener.onAudioCapabilitiesChanged(state);
        }
    }

    public interface Listener {
        void onAudioCapabilitiesChanged(AudioState state);
    }
}
