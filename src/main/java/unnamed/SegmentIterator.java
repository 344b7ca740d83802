/*
 * Walks a tree of SegmentedBytes in order with an explicit stack: descend follows left children
 * and pushes each node, and advance pops one and descends its right child. nextPiece holds the
 * next leaf, or null once done. Leaves of size zero are skipped.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The flat pieces of segmented bytes, left to right, skipping empty ones.
 */
public final class SegmentIterator implements Iterator<ByteSequence> {
    /**
     * Used as a stack; it holds the nodes whose right subtree has not been visited yet.
     */
    private final ArrayDeque<SegmentedBytes> pending = new ArrayDeque<>();
    private ByteSequence nextPiece;

    public SegmentIterator(ByteSequence bytes) {
        this.nextPiece = descend(bytes);
    }

    // Walks down the left edge, remembering the segments whose right side is still to come.
    private ByteSequence descend(ByteSequence bytes) {
        while (bytes instanceof SegmentedBytes) {
            SegmentedBytes segment = (SegmentedBytes) bytes;
            this.pending.push(segment);
            bytes = segment.left;
        }
        return bytes;
    }

    private ByteSequence advance() {
        while (!this.pending.isEmpty()) {
            ByteSequence piece = descend(this.pending.pop().right);
            if (piece.size() > 0) {
                return piece;
            }
        }
        return null;
    }

    @Override
    public boolean hasNext() {
        // Only the first piece can be empty here, since advance already skips empty leaves.
        while (this.nextPiece != null && this.nextPiece.size() == 0) {
            this.nextPiece = advance();
        }
        return this.nextPiece != null;
    }

    @Override
    public ByteSequence next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        ByteSequence piece = this.nextPiece;
        this.nextPiece = advance();
        return piece;
    }
}
