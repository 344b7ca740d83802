/*
 * Reads big-endian values from data, advancing position by one for each byte. Nothing compares
 * position with limit, so callers check bytesLeft first; a read past data.length throws
 * ArrayIndexOutOfBoundsException.
 */
package unnamed;

import java.util.Arrays;

/** A byte array read from a position up to a limit (ExoPlayer's ParsableByteArray). */
public final class ParsableBytes {
    public byte[] data;
    public int position;
    public int limit;

    public ParsableBytes(int limit) {
        // Allocates a zeroed array of exactly limit bytes; position starts at 0.
        this(limit, new byte[limit]);
    }

    public ParsableBytes(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /** Grows the array to at least size bytes, keeping its content, and makes size the limit. */
    public void seek(int size) {
        if (this.data.length < size) {
            // copyOf pads with zeros. A smaller size keeps the array and only lowers the limit,
            // and position is left as it is.
            this.data = Arrays.copyOf(this.data, size);
        }
        this.limit = size;
    }

    public int bytesLeft() {
        return this.limit - this.position;
    }

    public void skipBytes(int count) {
        this.position += count;
    }

    public int peekUnsignedByte() {
        return this.data[this.position] & 0xFF;
    }

    public int readUnsignedByte() {
        return this.data[this.position++] & 0xFF;
    }

    public int readUnsignedInt24() {
        // Operands are evaluated left to right, so the first byte is the most significant: 01 02
        // 03 gives 66051.
        return (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readInt() {
        // A first byte of 0x80 or more gives a negative int; for example, FF 00 00 00 gives
        // -16777216.
        return (readUnsignedByte() << 24) | (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    /** Four bytes of seven significant bits each, as ID3 sizes are written. */
    public int readSynchSafeInt() {
        // For example, 00 00 02 01 gives 2 * 128 + 1 = 257. The top bit of each byte is expected
        // to be 0 and is not masked.
        return (readUnsignedByte() << 21) | (readUnsignedByte() << 14) | (readUnsignedByte() << 7) | readUnsignedByte();
    }
}
