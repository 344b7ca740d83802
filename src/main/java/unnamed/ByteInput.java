/*
 * Decodes protobuf wire-format fields from a slice of an array, running from offset to offset plus
 * length. Callers read a tag with readTag, then read the value with the raw reader that matches
 * its wire type. Every read goes through readRawByte, which stops at the limit, so no read passes
 * the slice.
 */
package unnamed;

/**
 * Reads protobuf wire-format values from a byte array.
 */
public final class ByteInput {
    private final byte[] buffer;
    private final int limit;
    private int position;

    public ByteInput(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.position = offset;
        // This end is exclusive; position moves toward it and never past it.
        this.limit = offset + length;
    }

    public static IllegalArgumentException malformed(String message) {
        return new IllegalArgumentException(message);
    }

    // 0 at the end of the input.
    public int readTag() {
        // Returning 0 marks a clean end, while a field cut short throws instead.
        if (this.position == this.limit) {
            return 0;
        }
        int tag = (int) readRawVarint64();
        // The top bits are the field number, and protobuf has no field 0.
        if ((tag >>> 3) == 0) {
            throw malformed("Protocol message contained an invalid tag (zero).");
        }
        return tag;
    }

    private byte readRawByte() {
        if (this.position == this.limit) {
            throw malformed("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
        return this.buffer[this.position++];
    }

    public long readRawVarint64() {
        long result = 0;
        // Each byte carries seven payload bits, lowest group first, for at most ten bytes.
        // Example: 0xAC 0x02 gives 44 + 2·128 = 300.
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        // Reached when all ten bytes had the continuation bit set.
        throw malformed("CodedInputStream encountered a malformed varint.");
    }

    public int readRawLittleEndian32() {
        int result = 0;
        for (int i = 0; i < 4; i++) {
            // The first byte is the lowest, so bytes 01 00 00 00 read as 1.
            result |= (readRawByte() & 0xff) << (8 * i);
        }
        return result;
    }

    public long readRawLittleEndian64() {
        long result = 0;
        for (int i = 0; i < 8; i++) {
            result |= (long) (readRawByte() & 0xff) << (8 * i);
        }
        return result;
    }

    public ByteSequence readBytes() {
        // Truncated to int, so a huge length becomes negative and is caught below.
        int size = (int) readRawVarint64();
        // Checked before allocating, so a bad length cannot ask for more memory than the input
        // holds.
        if (size < 0 || size > this.limit - this.position) {
            throw malformed("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
        byte[] bytes = new byte[size];
        System.arraycopy(this.buffer, this.position, bytes, 0, size);
        this.position += size;
        // Zero-length fields share EMPTY instead of getting a new object.
        return size == 0 ? ByteSequence.EMPTY : new ByteSequence(bytes);
    }
}
