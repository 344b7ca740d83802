/*
 * recycle takes a chunk back after use, and clear drops the chunks still waiting.
 */
package unnamed;

/**
 * Where an encoder takes the captured audio from. poll gives null while nothing is waiting;
 * isFinished tells that nothing more will come.
 */
public interface AudioChunkSource {
    AudioChunk poll();

    boolean isFinished();

    void recycle(AudioChunk chunk);

    void clear();
}
