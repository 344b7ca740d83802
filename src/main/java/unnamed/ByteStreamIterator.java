/*
 * Yields every byte of a SegmentedBytes in order, wrapping each segment from a SegmentIterator in
 * a ByteArrayIterator. current becomes null once all segments are consumed.
 */
package unnamed;

public final class ByteStreamIterator extends ByteIteratorBase {

    public final SegmentIterator source;
    public ByteIteratorBase current;

    public ByteStreamIterator(SegmentedBytes byteStream) {
        super(6);
        this.source = new SegmentIterator(byteStream);
        this.current = this.advance();
    }

    @Override
    public final byte nextByte() {
        if (this.current != null) {
            byte n = this.current.nextByte();
            // Advancing right after the last byte of a segment keeps hasNext accurate without
            // peeking ahead.
            if (!this.current.hasNext()) {
                this.current = this.advance();
            }

            return n;
        } else {
            Logs.throwNoSuchElement();
            return 0;
        }
    }

    public final ByteArrayIterator advance() {
        return this.source.hasNext() ? new ByteArrayIterator(this.source.next()) : null;
    }

    @Override
    public final boolean hasNext() {
        return this.current != null;
    }
}
