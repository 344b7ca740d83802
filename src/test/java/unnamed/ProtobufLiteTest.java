/*
 * Checks the protobuf-lite runtime classes bundled with the app. The tests cover a message whose
 * fields all land in its unknown field set and come back out byte for byte, and how unknown field
 * sets grow and size each wire type. They also cover the encoding of each field type, iterators
 * over flat and segmented bytes, and merging into a frozen map. All sizes follow the protobuf wire
 * format: a tag is the field number shifted left by three with the wire type in the low three
 * bits, and a field's size is its tag plus its payload.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.datastore.preferences.PreferencesProto;
import androidx.datastore.preferences.protobuf.WireFormat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

// protobuf-lite pieces; the bundled messages' schema strings are blank, so their fields travel as
// unknown fields.
public class ProtobufLiteTest {
    /**
     * Casting narrows each int to a byte, so values from 0x80 to 0xff become negative bytes, as
     * they are on the wire.
     */
    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    @Test
    public void blankSchemaMessageKeepsEveryWireFieldAndWritesItBack() {
        // varint 150, fixed64 1, bytes "hi", a group holding varint 1, fixed32 -1
        byte[] wire = bytes(0x08, 0x96, 0x01, 0x11, 1, 0, 0, 0, 0, 0, 0, 0, 0x1a, 2, 'h', 'i',
                0x23, 0x08, 0x01, 0x24, 0x2d, 0xff, 0xff, 0xff, 0xff);
        QueryRequest message = QueryRequest.parseFrom(new ByteSequence(wire), null);
        assertEquals(5, message.unknownFields.count);
        // The varint 0x96 0x01 is 0x16 + 1 × 128 = 150.
        assertEquals(150L, message.unknownFields.values[0]);
        // The size equals the input length, so every field is kept and re-encoded in the same
        // form.
        assertEquals(wire.length, message.getSerializedSize());
        OutputEncoder out = new OutputEncoder();
        message.writeTo(out);
        assertArrayEquals(wire, out.toByteArray());
        // The message's own parser, reading a ByteInput over the same bytes, gives an equal
        // message with an equal hash.
        QueryRequest again = (QueryRequest) message.getParserForType().parsePartialFrom(new ByteInput(wire, 0, wire.length), null);
        assertEquals(message, again);
        assertEquals(message.hashCode(), again.hashCode());
        // Different unknown fields make the messages unequal.
        assertFalse(message.equals(QueryRequest.parseFrom(new ByteSequence(bytes(0x08, 0x01)), null)));
        // The parsed message is frozen: its unknown fields take no more fields.
        try {
            message.unknownFields.addField(8, 1L);
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        // Each input is broken in one way. The first is a varint whose last byte still has its
        // continuation bit set. The second declares length 5 but holds one byte. The third is a
        // field 4 group closed by field 5's end tag (0x2c is 5 << 3 | 4). The last is a tag with
        // wire type 7, which does not exist.
        for (byte[] broken : new byte[][] {bytes(0x08, 0x96), bytes(0x1a, 5, 'h'), bytes(0x23, 0x08, 0x01, 0x2c), bytes(0x0f)}) {
            try {
                QueryRequest.parseFrom(new ByteSequence(broken), null);
                fail(Arrays.toString(broken));
            } catch (IllegalArgumentException expected) {
            }
        }

        // A builder copies its built message before writing into it again.
        MessageBuilder builder = QueryRequest.newBuilder();
        QueryRequest built = (QueryRequest) builder.build();
        builder.copyOnWrite();
        ((QueryRequest) builder.message).setValue(7);
        // The message built earlier keeps the default 0, so the builder no longer writes into the
        // instance it handed out.
        assertEquals(0, built.getValue());
        assertEquals(7, ((QueryRequest) builder.buildPartial()).getValue());
        assertFalse(built.isMutable());
    }

    @Test
    public void unknownFieldSetsGrowAndSizeEachWireType() {
        UnknownFieldSet fields = UnknownFieldSet.newInstance();
        for (int i = 1; i <= 9; i++) {
            // Tag i << 3 is field i with wire type 0. The values 1000 to 9000 are at least 128 and
            // below 16384, so each takes two varint bytes.
            fields.addField(i << 3, (long) i * 1000);
        }
        assertEquals(9, fields.count);
        // After nine fields the tags array has length 12, more than the nine slots used.
        assertEquals(12, fields.tags.length);
        UnknownFieldSet group = UnknownFieldSet.newInstance();
        // 5 << 3 | 5 is field 5 as fixed32, with four bytes of payload.
        group.addField(5 << 3 | 5, 7);
        // 10 << 3 | 3 is field 10's start-group tag. The group is written as that tag, its fields
        // and a matching end tag.
        fields.addField(10 << 3 | 3, group);
        // nine tags of 1 byte with 2-byte varints (1000..9000), then a group: 2 tags + 1 + 4
        assertEquals(9 * 3 + 2 + 5, fields.getSerializedSize());
        OutputEncoder out = new OutputEncoder();
        fields.writeTo(out);
        // writeTo emits exactly the computed size: 27 + 2 + 5 = 34 bytes.
        assertEquals(34, out.toByteArray().length);

        // The message-set schemas size each unknown field as a message-set item.
        GeneratedMessageSchema schema = new GeneratedMessageSchema(UnknownFieldSchema.SHARED,
                QueryRequest.parseFrom(ByteSequence.EMPTY, null));
        QueryRequest item = (QueryRequest) schema.newInstance();
        assertTrue(item.isMutable());
        item.unknownFields = UnknownFieldSet.newInstance();
        // 7 << 3 | 2 is field 7, length-delimited, holding three bytes.
        item.unknownFields.addField(7 << 3 | 2, new ByteSequence(bytes('a', 'b', 'c')));
        // A message-set item is a group with a start and end tag (2 bytes), the type id field with
        // tag and varint 7 (2 bytes), and the message field with tag, length and "abc" (5 bytes).
        // That makes 9.
        assertEquals(2 + 2 + 5, new ProtoSchema(null, schema.defaultInstance).serializedSize(item));
        assertEquals(2 + 2 + 5, schema.serializedSize(item));
        QueryRequest other = (QueryRequest) schema.newInstance();
        assertNotSame(item, other);
        assertFalse(schema.contentEquals(item, other));
        // other starts empty and matches item afterwards, so item's fields went into other.
        schema.mergeFrom(other, item);
        assertTrue(schema.contentEquals(item, other));
        assertEquals(schema.contentHash(item), schema.contentHash(other));
    }

    @Test
    public void fieldSetWritesEachFieldTypeAsTheWireFormatDoes() throws Exception {
        // Each case gives a type, a value and the bytes written for field 1. The tag byte is 0x08
        // for varint, 0x09 for fixed64, 0x0a for length-delimited, 0x0b for a group start (ended
        // by 0x0c) and 0x0d for fixed32. ZigZag maps −1 to 1 and −2 to 3. A negative INT32 is
        // sign-extended to ten varint bytes.
        Object[][] cases = {
            {WireFieldType.SINT32, -1, bytes(0x08, 0x01)},
            {WireFieldType.SINT64, -2L, bytes(0x08, 0x03)},
            {WireFieldType.INT32, -1, bytes(0x08, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0x01)},
            {WireFieldType.UINT32, 300, bytes(0x08, 0xac, 0x02)},
            {WireFieldType.BOOL, true, bytes(0x08, 0x01)},
            {WireFieldType.FIXED32, 1, bytes(0x0d, 1, 0, 0, 0)},
            {WireFieldType.DOUBLE, 1.0, bytes(0x09, 0, 0, 0, 0, 0, 0, 0xf0, 0x3f)},
            {WireFieldType.STRING, "hi", bytes(0x0a, 2, 'h', 'i')},
            {WireFieldType.BYTES, new byte[] {9}, bytes(0x0a, 1, 9)},
            {WireFieldType.GROUP, QueryRequest.parseFrom(new ByteSequence(bytes(0x10, 0x05)), null), bytes(0x0b, 0x10, 0x05, 0x0c)},
            {WireFieldType.MESSAGE, QueryRequest.parseFrom(new ByteSequence(bytes(0x10, 0x05)), null), bytes(0x0a, 2, 0x10, 0x05)},
        };
        for (Object[] c : cases) {
            OutputEncoder out = new OutputEncoder();
            MessageFieldSet.writeField(out, (WireFieldType) c[0], 1, c[1]);
            assertArrayEquals(c[0].toString(), (byte[]) c[2], out.toByteArray());
        }
        MessageFieldSet set = new MessageFieldSet();
        set.makeImmutable();
        assertTrue(set.isImmutable);
        // Freezing an empty set leaves its content unchanged, so it still equals new
        // MessageFieldSet(0).
        assertEquals(new MessageFieldSet(0), set);

        // A map entry's size (key field 1, value field 2) matches the real datastore protobuf.
        PreferencesProto.Value value = PreferencesProto.Value.newBuilder().setString("on").build();
        // The key is a STRING field and the value a MESSAGE field. The calculator's codec sizes
        // one entry from these.
        EntryCodec codec = new FieldSizeCalculator(WireFormat.FieldType.STRING, WireFormat.FieldType.MESSAGE, value).fieldCodec;
        int entrySize = FieldSizeCalculator.computeFieldSize(codec, "key", value);
        PreferencesProto.PreferenceMap map = PreferencesProto.PreferenceMap.newBuilder().putPreferences("key", value).build();
        // The map adds one byte for the entry's tag and one for its length. This holds while the
        // entry is below 128 bytes.
        assertEquals(map.getSerializedSize(), 1 + 1 + entrySize);
    }

    @Test
    public void byteIteratorsWalkFlatAndSegmentedBytes() {
        // The rope nests SegmentedBytes with an empty segment inside, which the iterator must step
        // over without yielding a byte.
        ByteSequence rope = new SegmentedBytes(new SegmentedBytes(new ByteSequence(bytes('a', 'b')), ByteSequence.EMPTY),
                new SegmentedBytes(new ByteSequence(bytes('c')), new ByteSequence(bytes('d'))));
        ByteStreamIterator iterator = new ByteStreamIterator((SegmentedBytes) rope);
        List<Byte> read = new ArrayList<>();
        while (iterator.hasNext()) {
            read.add(iterator.nextByte());
        }
        assertEquals(Arrays.asList((byte) 'a', (byte) 'b', (byte) 'c', (byte) 'd'), read);
        assertArrayEquals(bytes('a', 'b', 'c', 'd'), rope.toByteArray());
        ByteArrayIterator flat = new ByteArrayIterator(new ByteSequence(bytes(1)));
        assertEquals(1, flat.nextByte());
        // Both iterators are exhausted at this point, and one more read throws.
        for (ByteIteratorBase done : new ByteIteratorBase[] {flat, iterator}) {
            try {
                done.nextByte();
                fail();
            } catch (NoSuchElementException expected) {
            }
        }

        // Merging into a frozen map copies it; the frozen one is left as it was.
        MapBuilder frozen = new MapBuilder();
        frozen.put("a", 1);
        // Clearing mutable freezes the map, so the merge below cannot write into it.
        frozen.mutable = false;
        MapBuilder more = new MapBuilder();
        more.put("b", 2);
        MapBuilder merged = MapUtils.mergeMaps(frozen, more);
        assertNotSame(frozen, merged);
        assertEquals(1, frozen.size());
        assertEquals(2, merged.size());
        // With nothing to add, the frozen map itself comes back and no copy is made.
        assertSame(frozen, MapUtils.mergeMaps(frozen, new MapBuilder()));
    }
}
