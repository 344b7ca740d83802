/*
 * sampleData passes length bytes from the buffer; sampleMetadata then commits one sample's time,
 * flags, size and offset.
 */
package unnamed;

/** A track's sample output (ExoPlayer's TrackOutput): sample bytes, then the sample's time and size. */
public interface SampleFrame {
    void sampleData(ParsableBytes data, int length);

    void sampleMetadata(long timeUs, int flags, int size, int offset);
}
