/*
 * Base for capture: setSource attaches and starts an audio record, notifyState publishes the state
 * and error, and subclasses release the chunks they have queued.
 */
package unnamed;

import com.galsatro.callrecorder.service.recorders.AndroidAudioRecord;

import java.util.ArrayList;

/**
 * The capture side of a recording: the audio record it runs, the chunks waiting for the encoder
 * and the state it reports (0 recording, 1 stopped, 2 failed to start).
 */
public abstract class RecordingEngine {
    public final ArrayList<AudioChunk> pendingChunks = new ArrayList<>();
    public AndroidAudioRecord source;
    /**
     * Being volatile, a write to state or error is seen at once by other threads.
     */
    public volatile int state = 1;
    public volatile int error = 0;

    /** Attaches the record and starts it; a record that cannot start reports state 2. */
    public void setSource(AndroidAudioRecord record) {
        this.source = record;
        try {
            record.start();
        } catch (IllegalStateException e) {
            notifyState(2, 1);
        }
    }

    public void notifyState(int state, int error) {
        // State 2 is final: after a failed start sets state 2 with error 1, a later notifyState(0,
        // 0) changes nothing.
        if (this.state != 2) {
            this.state = state;
            this.error = error;
        }
    }

    public abstract void releaseChunk(AudioChunk chunk);
}
