/*
 * Reads flatbuffer offsets from the shared buffer on demand; nothing is copied or cached.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * A table of emoji2's metadata flatbuffer: the buffer and the table's position in it. fieldOffset
 * gives a field's offset from the table through the table's vtable, or 0 when the field is absent.
 */
public final class MetadataList {
    public final ByteBuffer buffer;
    public final int position;

    public MetadataList(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    public int fieldOffset(int vtableOffset) {
        int vtable = this.position - this.buffer.getInt(this.position);
        // The vtable's first short is its size in bytes: with size 8, offset 6 is read from the
        // vtable and offset 8 gives 0.
        return vtableOffset < this.buffer.getShort(vtable) ? this.buffer.getShort(vtable + vtableOffset) : 0;
    }

    /** The start of the vector a field points to (its first element, after the length). */
    public int vector(int vtableOffset) {
        int offset = fieldOffset(vtableOffset) + this.position;
        // The stored int is relative to its own place: if 100 holds 20, the length is at 120 and
        // the elements start at 124.
        return offset + this.buffer.getInt(offset) + 4;
    }
}
