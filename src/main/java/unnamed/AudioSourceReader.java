/*
 * Interface that pairs chunk polling and returning with start and stop state.
 */
package unnamed;

/**
 * A reader over a recording engine and the audio record that feeds it.
 */
public interface AudioSourceReader {
    void startRecording();

    AudioChunk pollItem();

    void returnItem(AudioChunk chunk);

    boolean isStopped();
}
