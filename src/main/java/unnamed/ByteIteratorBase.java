/*
 * Lets subclasses supply bytes unboxed through nextByte, while next boxes them for the Iterator
 * interface. Removal is always refused.
 */
package unnamed;

import java.util.Iterator;

/**
 * An iterator over bytes that can also hand them out unboxed.
 */
public abstract class ByteIteratorBase implements Iterator<Byte> {
    public final int kind;

    public ByteIteratorBase(int kind) {
        this.kind = kind;
    }

    public abstract byte nextByte();

    @Override
    public final Byte next() {
        return nextByte();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
