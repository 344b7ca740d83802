/*
 * Adapts a ByteSequence to ByteIteratorBase. hasNext and nextByte share a position that only moves
 * forward, so each instance can be walked only once.
 */
package unnamed;

/**
 * Walks the bytes from index 0 to a size fixed at construction.
 */
public final class ByteArrayIterator extends ByteIteratorBase {
    public final ByteSequence bytes;
    public int position;
    public final int size;

    public ByteArrayIterator(ByteSequence timestamp) {
        super(6);
        this.bytes = timestamp;
        this.position = 0;
        this.size = timestamp.size();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final byte nextByte() {
        int position = this.position;
        if (position < this.size) {
            this.position = position + 1;
            return this.bytes.byteAt(position);
        }
        // Past the end, control goes to Logs.throwNoSuchElement without reading the sequence. The
        // 0 is reached only if that call returns.
        Logs.throwNoSuchElement();
        return 0;
    }
}
