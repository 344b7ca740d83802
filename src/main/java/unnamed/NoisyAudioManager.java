package unnamed;

/**
 * Pauses playback when audio becomes noisy (headphones unplugged); its receiver is
 * MultiEventReceiver kind 11.
 */
public final class NoisyAudioManager {
}
