/*
 * Called per frame with the tag's major version and the frame id.
 */
package unnamed;

/** Chooses which ID3 frames are decoded (ExoPlayer's Id3Decoder.FramePredicate); null decodes all. */
public interface MetadataOutput {
    boolean accept(int majorVersion, String frameId);
}
