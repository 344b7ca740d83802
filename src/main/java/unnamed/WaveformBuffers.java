/*
 * An interface over the time-stretch buffers. It covers capacity checks for sample, gain and
 * output storage, searches for the pitch lag, gain interpolation and blending, and copying PCM in
 * and out through ByteBuffers.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * The sample, gain and output buffers of the time-stretch (Sonic) algorithm that
 * WaveformRenderer keeps.
 */
public interface WaveformBuffers {
    int getChannels();

    void ensureSampleCapacity(int numSamples);

    void computePeaks(int channel, int chunkSize);

    boolean hasSignal();

    int findLagInPath(int minPlay, int maxPlay);

    void reset();

    int findLagInSamples(int start, int minPlay, int maxPlay);

    void interpolateGain(int outputIndex, long gainProgress, long gainPeriod);

    void ensureGainCapacity(int capacity);

    void blendGains(int phaseSize, int channelCount, int outputIndex, int previousIndex, int nextIndex);

    void commitPeak();

    /**
     * The buffer getters return Object, so callers cast to the element type they expect.
     */
    Object getOutputBuffer();

    void readSamples(int length, ByteBuffer pcm);

    void clearSamples(int start, int length);

    void writeOutput(int outputSamples, ByteBuffer bufferOut);

    Object getGainBuffer();

    void ensureOutputCapacity(int capacity);

    Object getSampleBuffer();
}
