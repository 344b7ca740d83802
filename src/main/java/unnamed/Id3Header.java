/*
 * An immutable summary of a tag header. majorVersion picks the frame header layout that Id3Frames
 * uses, unsynchronised says whether the frames hold the zeros that desynchronizedSize removes, and
 * frameSize gives the size of the frames.
 */
package unnamed;

/** An ID3 tag header: its major version, whether the tag is unsynchronised, and the size of its frames. */
public final class Id3Header {
    public final int majorVersion;
    public final boolean unsynchronised;
    public final int frameSize;

    public Id3Header(int majorVersion, boolean unsynchronised, int frameSize) {
        this.majorVersion = majorVersion;
        this.unsynchronised = unsynchronised;
        this.frameSize = frameSize;
    }
}
