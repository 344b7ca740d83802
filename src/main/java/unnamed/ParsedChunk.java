/*
 * Copies a chunk's remaining bytes into an array it owns. A null or drained buffer is rejected
 * with ChunkParseException, so data always holds at least one byte.
 */
package unnamed;

import java.nio.ByteBuffer;

/** The bytes of a packet chunk, copied out of its buffer; a chunk with no bytes cannot be parsed. */
public final class ParsedChunk {
    public final int index;
    public final byte[] data;

    public ParsedChunk(ByteBufferChunk chunk) throws ChunkParseException {
        // Reading through a duplicate leaves the source buffer's position unchanged. A buffer at
        // position 3 with limit 10 yields 7 bytes.
        ByteBuffer buffer = chunk.buffer == null ? null : chunk.buffer.duplicate();
        if (buffer == null || !buffer.hasRemaining()) {
            throw new ChunkParseException("Empty chunk " + chunk.index);
        }
        this.index = chunk.index;
        this.data = new byte[buffer.remaining()];
        buffer.get(this.data);
    }
}
