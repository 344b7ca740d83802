/*
 * Read-only Kotlin list of enum constants backed by the given array, exposed as EnumEntries.
 * Membership and index lookups go straight to the array slot at a constant's ordinal instead of
 * scanning. Serialization writes an EnumEntriesSerializationProxy holding the array, and reading
 * this class directly is refused.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

import kotlin.collections.AbstractList;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesSerializationProxy;

public final class ImmutableEnumList extends AbstractList implements EnumEntries, Serializable {

    public final Enum[] elements;

    public ImmutableEnumList(Enum[] elements) {
        if (elements == null) {
            // throw null raises NullPointerException, so a null array fails at construction.
            throw null;
        }
        this.elements = elements;
    }

    @Override
    public final int getSize() {
        return this.elements.length;
    }

    @Override
    public final boolean contains(Object value) {
        if (!(value instanceof Enum)) {
            return false;
        } else {
            Enum element = (Enum) value;
            Enum[] elements = this.elements;
            // A value counts as contained only when the slot at its ordinal holds that same
            // constant; for ordinal 2 that means elements[2] == value.
            return (Enum) ArrayLookup.getOrNull(element.ordinal(), elements) == element;
        }
    }

    @Override
    public final Object get(int index) {
        AbstractList.Companion checks = AbstractList.Companion;
        Enum[] elements = this.elements;
        int length = elements.length;
        checks.getClass();
        // Indices outside 0 to length-1 throw IndexOutOfBoundsException from the stdlib check.
        checks.checkElementIndex$kotlin_stdlib(index, length);
        return elements[index];
    }

    @Override
    public final int indexOf(Object value) {
        if (!(value instanceof Enum)) {
            return -1;
        } else {
            Enum element = (Enum) value;
            int ordinal = element.ordinal();
            // Returns the ordinal as the index, which matches only when the array is in ordinal
            // order; a non-enum or mismatched value gives -1.
            return (Enum) ArrayLookup.getOrNull(ordinal, this.elements) == element ? ordinal : -1;
        }
    }

    @Override
    public final int lastIndexOf(Object value) {
        if (!(value instanceof Enum)) {
            return -1;
        } else {
            Enum element = (Enum) value;
            int ordinal = element.ordinal();
            // Gives the same answer as indexOf, since each constant is looked for in one slot
            // only.
            return (Enum) ArrayLookup.getOrNull(ordinal, this.elements) == element ? ordinal : -1;
        }
    }

    private final void readObject(ObjectInputStream stream) throws InvalidObjectException {
        // Direct deserialization always fails; streams carry the proxy produced by writeReplace
        // instead.
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    private final Object writeReplace() {
        return new EnumEntriesSerializationProxy(this.elements);
    }
}
