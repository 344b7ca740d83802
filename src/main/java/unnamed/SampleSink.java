/*
 * One method taking a microsecond timestamp and the buffer holding the samples.
 */
package unnamed;

/** Takes the caption samples carried in a buffer at a time. */
public interface SampleSink {
    void writeSamples(long timeUs, ParsableBytes buffer);
}
