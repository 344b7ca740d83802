/*
 * An AbstractList over an ArrayList with a mutability flag, and every mutator checks the flag
 * first. withCapacity copies into a new mutable list, so a read-only list such as EMPTY gives an
 * editable copy and stays unchanged itself.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;

/**
 * A repeated field's list: mutable while its message is built; EMPTY is shared and read-only.
 */
public final class ProtoArrayList extends AbstractList implements ProtobufList {
    public static final ProtoArrayList EMPTY = new ProtoArrayList(new ArrayList(0), false);

    private final ArrayList elements;
    private final boolean mutable;

    public ProtoArrayList(ArrayList elements, boolean mutable) {
        this.elements = elements;
        this.mutable = mutable;
    }

    @Override
    public ProtobufList withCapacity(int capacity) {
        // The capacity is at least the current size, so asking for 0 still fits every element.
        ArrayList copy = new ArrayList(Math.max(capacity, this.elements.size()));
        copy.addAll(this.elements);
        return new ProtoArrayList(copy, true);
    }

    @Override
    public Object get(int index) {
        return this.elements.get(index);
    }

    @Override
    public int size() {
        return this.elements.size();
    }

    private void checkMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public void add(int index, Object element) {
        checkMutable();
        this.elements.add(index, element);
        // modCount rises on size changes (add and remove) so that iterators fail fast. set leaves
        // it alone because the size stays the same.
        this.modCount++;
    }

    @Override
    public Object set(int index, Object element) {
        checkMutable();
        return this.elements.set(index, element);
    }

    @Override
    public Object remove(int index) {
        checkMutable();
        this.modCount++;
        return this.elements.remove(index);
    }
}
