/*
 * Encodes into an in-memory stream, so writes never throw IOException, and toByteArray returns a
 * copy of everything written so far. Varints go out seven bits per byte, lowest group first, with
 * the top bit set on every byte but the last. Fixed-width values are little-endian, and
 * length-delimited values write their byte count as a varint before the bytes.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes protobuf wire-format values into a growing byte array.
 */
public final class OutputEncoder {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public byte[] toByteArray() {
        return this.out.toByteArray();
    }

    /**
     * The int is read as unsigned, so -1 counts as 0xFFFFFFFF and takes 5 bytes.
     */
    public static int uint32Size(int value) {
        return uint64Size(value & 0xffffffffL);
    }

    /**
     * One byte per started group of seven bits: 127 takes 1 byte, 128 and 300 take 2, and a
     * negative long takes 10.
     */
    public static int uint64Size(long value) {
        int size = 1;
        while ((value & ~0x7fL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    public void writeRawByte(byte value) {
        this.out.write(value);
    }

    public void writeRawBytes(byte[] value, int offset, int length) {
        this.out.write(value, offset, length);
    }

    public void writeTag(int fieldNumber, int wireType) {
        // Field 1 with wire type 0 gives the key 8, which fits in one byte; the wire type fills
        // the low three bits.
        writeVarint32((fieldNumber << 3) | wireType);
    }

    public void writeVarint32(int value) {
        // The mask keeps a negative int at 5 bytes, unlike writeInt32, which sign-extends it.
        writeUInt64(value & 0xffffffffL);
    }

    public void writeUInt32(int value) {
        writeVarint32(value);
    }

    // Negative values take ten bytes, as int64 does.
    public void writeInt32(int value) {
        writeUInt64(value);
    }

    public void writeUInt64(long value) {
        // For example, 300 writes 0xAC (its low seven bits 0x2C plus the continuation bit), then
        // 0x02.
        while ((value & ~0x7fL) != 0) {
            this.out.write((int) ((value & 0x7f) | 0x80));
            value >>>= 7;
        }
        this.out.write((int) value);
    }

    public void writeFixed32(int value) {
        for (int i = 0; i < 4; i++) {
            // ByteArrayOutputStream.write(int) keeps only the low eight bits, so 0x01020304 comes
            // out as 04 03 02 01.
            this.out.write(value >>> (8 * i));
        }
    }

    public void writeFixed64(long value) {
        for (int i = 0; i < 8; i++) {
            this.out.write((int) (value >>> (8 * i)));
        }
    }

    public void writeUInt64(int fieldNumber, long value) {
        writeTag(fieldNumber, 0);
        writeUInt64(value);
    }

    public void writeFixed32(int fieldNumber, int value) {
        writeTag(fieldNumber, 5);
        writeFixed32(value);
    }

    public void writeFixed64(int fieldNumber, long value) {
        writeTag(fieldNumber, 1);
        writeFixed64(value);
    }

    public void writeByteArray(int length, byte[] value) {
        writeVarint32(length);
        writeRawBytes(value, 0, length);
    }

    public void writeBytes(ByteSequence value) {
        writeVarint32(value.size());
        value.writeTo(this);
    }

    public void writeString(String value) {
        // The prefix counts UTF-8 bytes, not chars: "é" is one char but two bytes.
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeByteArray(bytes.length, bytes);
    }

    public void writeMessage(GeneratedMessageBase value) {
        // The size must match what writeTo then writes, or the bytes that follow are read from the
        // wrong offset.
        writeVarint32(value.getSerializedSize());
        value.writeTo(this);
    }
}
