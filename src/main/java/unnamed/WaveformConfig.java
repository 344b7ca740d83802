/*
 * Plain mutable int fields with no checks or locking. Whoever holds the instance updates them
 * directly.
 */
package unnamed;

/**
 * State of the time-stretch (Sonic) algorithm that WaveformRenderer reads: buffer sizes, frame
 * counts in each buffer and the interpolation position.
 */
public final class WaveformConfig {
    public int frameCount;
    public int channelCount;
    public int sampleIndex;
    public int outputIndex;
    public int gainIndex;
    public int bucketIndex;
    public int stepScale;
    public int hasLevel;
}
