/*
 * Presents two ByteSequence values as one by forwarding each read to the left part first and to
 * the right part after it. Nothing is copied until toByteArray, which fills a new array with both
 * parts side by side, and writeTo streams left before right so the output keeps the same order.
 */
package unnamed;

/**
 * Bytes kept as the concatenation of two sequences, without copying them.
 */
public final class SegmentedBytes extends ByteSequence {
    public final ByteSequence left;
    public final ByteSequence right;

    public SegmentedBytes(ByteSequence left, ByteSequence right) {
        super(null);
        this.left = left;
        this.right = right;
    }

    @Override
    public int size() {
        return this.left.size() + this.right.size();
    }

    @Override
    public byte byteAt(int index) {
        int leftSize = this.left.size();
        // Indexes below the left size go to left, and the rest are shifted down. For example, with
        // a left size of 3, index 5 reads right.byteAt(2).
        return index < leftSize ? this.left.byteAt(index) : this.right.byteAt(index - leftSize);
    }

    @Override
    public byte[] toByteArray() {
        byte[] result = new byte[size()];
        System.arraycopy(this.left.toByteArray(), 0, result, 0, this.left.size());
        System.arraycopy(this.right.toByteArray(), 0, result, this.left.size(), this.right.size());
        return result;
    }

    @Override
    public void writeTo(OutputEncoder output) {
        this.left.writeTo(output);
        this.right.writeTo(output);
    }
}
