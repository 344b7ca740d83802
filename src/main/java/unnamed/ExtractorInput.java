/*
 * Interface over a media input: reading an exact number of bytes, resetting the peek position, and
 * skipping ahead by a byte count.
 */
package unnamed;

import java.io.IOException;

/** The media input an extractor reads from (ExoPlayer's ExtractorInput). */
public interface ExtractorInput {
    /** Reads exactly length bytes; EOFException when the input ends first. */
    void readFully(byte[] target, int offset, int length) throws IOException;

    void resetPeekPosition();

    void skip(int length) throws IOException;
}
