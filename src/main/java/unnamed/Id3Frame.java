/*
 * An immutable pair of a frame id and its raw body bytes, as copied out by Id3Frames.readFrame.
 */
package unnamed;

/** One ID3 frame: its id (for example "TIT2") and its data. */
public final class Id3Frame {
    public final String id;
    public final byte[] data;

    public Id3Frame(String id, byte[] data) {
        this.id = id;
        this.data = data;
    }
}
