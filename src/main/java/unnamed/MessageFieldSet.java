/*
 * Keeps a message's fields in a SortedFieldMap, with a flag that marks the set as frozen, and
 * encodes single field values in protocol buffer wire format through writeField. makeImmutable
 * freezes nested messages before freezing the map itself. The int constructor uses it to build a
 * set that starts out frozen, and the static block builds one such empty frozen set.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class MessageFieldSet {
    public static final int DEFAULT_SIZE;
    public final SortedFieldMap fields;
    public boolean isImmutable;

    /**
     * The value is encoded according to the field type's ordinal; ordinals with no case write only
     * the tag.
     */
    public static void writeField(OutputEncoder output, WireFieldType fieldType, int number, Object value) throws IOException {
        // Groups carry no length: a start tag with wire type 3, then the group body, then an end
        // tag with wire type 4 under the same field number.
        if (fieldType == WireFieldType.GROUP) {
            GeneratedMessageBase groupValue = (GeneratedMessageBase) value;
            output.writeTag(number, 3);
            groupValue.writeTo(output);
            output.writeTag(number, 4);
        }
        else {
            output.writeTag(number, fieldType.wireType);
            switch (fieldType.ordinal()) {
                default: return;

                case 0:
                    // Doubles and floats are written as their raw IEEE bits, so NaN payloads are
                    // kept unchanged.
                    output.writeFixed64(Double.doubleToRawLongBits((Double) value));
                    return;
                case 1:
                    output.writeFixed32(Float.floatToRawIntBits((float) (Float) value));
                    return;
                case 2:
                case 3:
                    output.writeUInt64((Long) value);
                    return;
                case 4:
                    output.writeInt32((Integer) value);
                    return;
                case 5:
                    output.writeFixed64((Long) value);
                    return;
                case 6:
                    output.writeFixed32((Integer) value);
                    return;
                case 7:
                    // Booleans take a single byte, 1 for true and 0 for false.
                    output.writeRawByte(((Boolean) value).booleanValue() ? ((byte) 1) : ((byte) 0));
                    return;
                case 8:
                    // This ordinal accepts either a ByteSequence or a String, checked at run time.
                    if (value instanceof ByteSequence) {
                        output.writeBytes((ByteSequence) value);
                    } else {
                        output.writeString((String) value);
                    }
                    return;
                // Writes the message body directly with no length of its own, whereas ordinal 10
                // goes through writeMessage.
                case 9:
                    ((GeneratedMessageBase) value).writeTo(output);
                    return;
                case 10:
                    output.writeMessage((GeneratedMessageBase) value);
                    return;
                case 11:
                    // Accepts either a ByteSequence or a raw byte array; the array is passed along
                    // with its length.
                    if (value instanceof ByteSequence) {
                        output.writeBytes((ByteSequence) value);
                    } else {
                        byte[] byteArray = (byte[]) value;
                        output.writeByteArray(byteArray.length, byteArray);
                    }
                    return;
                case 12:
                    output.writeUInt32((Integer) value);
                    return;
                case 13:
                    // Enum values are written by their number, and plain Integers are accepted
                    // too.
                    if (value instanceof EnumValue) {
                        output.writeInt32(((EnumValue) value).getNumber());
                    } else {
                        output.writeInt32((Integer) value);
                    }
                    return;
                case 14:
                    output.writeFixed32((Integer) value);
                    return;
                case 15:
                    output.writeFixed64((Long) value);
                    return;
                case 16:
                    // zigzag encoding
                    int intValue = (Integer) value;
                    // Java precedence makes this (v + v) ^ (v >> 31). So 1 gives 2 ^ 0 = 2, -1
                    // gives -2 ^ -1 = 1, and -2 gives -4 ^ -1 = 3, which keeps small negatives
                    // short.
                    output.writeUInt32(intValue + intValue ^ intValue >> 31);
                    return;
                case 17:
                    // zigzag encoding
                    long longValue = (Long) value;
                    // The 64-bit form works the same way with a 63-bit shift, so -3 becomes -6 ^
                    // -1 = 5.
                    output.writeUInt64(longValue + longValue ^ longValue >> 63);
                    return;
            }
        }
    }

    /**
     * Freezing runs once; the flag set at the end makes later calls return at once.
     */
    public final void makeImmutable() {
        if (!isImmutable) {
            SortedFieldMap map = this.fields;
            int count = map.arrayCount;
            for (int index = 0; index < count; index++) {
                Object value = map.entryAt(index).value;
                // Each nested message is frozen first through its schema and then by its own
                // makeImmutable, for array entries and overflow entries alike.
                if (value instanceof GeneratedMessageBase) {
                    GeneratedMessageBase message = (GeneratedMessageBase) value;
                    SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
                    message.makeImmutable();
                }
            }
            Iterator iterator = map.overflowEntries().iterator();
            while (iterator.hasNext()) {
                Object value = ((Map.Entry) iterator.next()).getValue();
                if (value instanceof GeneratedMessageBase) {
                    GeneratedMessageBase message = (GeneratedMessageBase) value;
                    SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
                    message.makeImmutable();
                }
            }
            // If the map is not yet frozen, any remaining entry, in the array or in the overflow
            // part, ends in UnsupportedOperationException. This path therefore completes only for
            // a map that is empty or already frozen.
            if (!map.immutable) {
                if (map.arrayCount > 0) {
                    map.entryAt(0).key.getClass();
                    throw new UnsupportedOperationException();
                }
                Iterator overflow = map.overflowEntries().iterator();
                if (overflow.hasNext()) {
                    ((Map.Entry) overflow.next()).getKey().getClass();
                    throw new UnsupportedOperationException();
                }
            }
            if (!map.immutable) {
                // Empty maps are swapped for the shared empty map and the rest wrapped as
                // unmodifiable; the map is then flagged so this block runs only once.
                map.overflowMap = map.overflowMap.isEmpty() ? Collections.EMPTY_MAP : DesugarCollections.unmodifiableMap(map.overflowMap);
                map.viewMap = map.viewMap.isEmpty() ? Collections.EMPTY_MAP : DesugarCollections.unmodifiableMap(map.viewMap);
                map.immutable = true;
            }
            this.isImmutable = true;
        }
    }

    @Override
    public final Object clone() {
        // Only a set with no entries yields a copy, which is a fresh, mutable, empty set; any
        // entry ends in an exception.
        final MessageFieldSet copy = new MessageFieldSet();
        SortedFieldMap map = this.fields;
        if (map.arrayCount <= 0) {
            Iterator iterator = map.overflowEntries().iterator();
            if (!iterator.hasNext()) {
                return copy;
            }
            Map.Entry entry = (Map.Entry) iterator.next();
            if (entry.getKey() == null) {
                entry.getValue();
                throw null;
            }
            throw new UnsupportedOperationException();
        }
        map.entryAt(0).key.getClass();
        throw new UnsupportedOperationException();
    }
    
    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageFieldSet)) {
            return false;
        }
        // Only the maps are compared, so the isImmutable flag plays no part in equality or
        // hashing.
        return this.fields.equals(((MessageFieldSet) other).fields);
    }
    
    @Override
    public final int hashCode() {
        return this.fields.hashCode();
    }
    
    static {
        DEFAULT_SIZE = 0;
        new MessageFieldSet(0);
    }
    
    public MessageFieldSet() {
        this.fields = new SortedFieldMap();
    }
    
    /**
     * Builds an empty set and freezes it; the second makeImmutable call returns at once because
     * the flag is already set.
     */
    public MessageFieldSet(final int unused) {
        final SortedFieldMap map = new SortedFieldMap();
        this.fields = map;
        this.makeImmutable();
        this.makeImmutable();
    }
}
