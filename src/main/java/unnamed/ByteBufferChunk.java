/*
 * Holds an int index together with a ByteBuffer; both fields are final and set once in the
 * constructor.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferChunk {

    public final int index;

    public final ByteBuffer buffer;

    public ByteBufferChunk(int index, ByteBuffer buffer) {
        super();
        this.index = index;
        this.buffer = buffer;
    }
}
