/*
 * Wraps a byte array that it never changes. toByteArray, equals and hashCode all work on copies,
 * so callers cannot alter the contents through it.
 */
package unnamed;

import java.util.Arrays;

/**
 * An immutable sequence of bytes.
 */
public class ByteSequence {
    /**
     * Shared by every empty result of ByteInput.readBytes.
     */
    public static final ByteSequence EMPTY = new ByteSequence(new byte[0]);

    private final byte[] bytes;

    /**
     * The array is kept, not copied, so the caller must not change it afterwards.
     */
    public ByteSequence(byte[] bytes) {
        this.bytes = bytes;
    }

    public int size() {
        return this.bytes.length;
    }

    public byte byteAt(int index) {
        return this.bytes[index];
    }

    public byte[] toByteArray() {
        return this.bytes.clone();
    }

    public void writeTo(OutputEncoder output) {
        output.writeRawBytes(this.bytes, 0, this.bytes.length);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteSequence && Arrays.equals(toByteArray(), ((ByteSequence) other).toByteArray());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(toByteArray());
    }
}
