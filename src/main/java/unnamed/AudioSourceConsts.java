/*
 * Indexed by MediaRecorder.AudioSource value, so names[4] is VOICE_CALL; a value above 10 throws
 * ArrayIndexOutOfBoundsException.
 */
package unnamed;

/** The names of the MediaRecorder audio sources, by their value. */
public final class AudioSourceConsts {
    public static final String[] names = {"DEFAULT", "MIC", "VOICE_UPLINK", "VOICE_DOWNLINK", "VOICE_CALL",
            "CAMCORDER", "VOICE_RECOGNITION", "VOICE_COMMUNICATION", "REMOTE_SUBMIX", "UNPROCESSED",
            "VOICE_PERFORMANCE"};

    private AudioSourceConsts() {
    }
}
