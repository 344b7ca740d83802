/*
 * Keeps a full byte array while handing only its first 25 bytes to the superclass; getBytes
 * returns the full array as passed in, not a copy.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayStatus extends ByteArrayHolder {
    public final byte[] bytes;

    public ByteArrayStatus(byte[] bArr) {
        // Arrays.copyOfRange pads with zero bytes when the input is shorter than 25, and it throws
        // on a null array.
        super(Arrays.copyOfRange(bArr, 0, 25));
        this.bytes = bArr;
    }

    @Override // unnamed.ByteArrayHolder
    public final byte[] getBytes() {
        return this.bytes;
    }
}
