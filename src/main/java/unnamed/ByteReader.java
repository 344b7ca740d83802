/*
 * Reads the disk cache header fields: four-byte little-endian ints, eight-byte longs built from
 * two ints, and strings stored as a long length followed by UTF-8 bytes. Every read throws
 * EOFException if the stream ends early.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the little-endian numbers and length-prefixed UTF-8 strings of Volley's disk cache
 * headers.
 */
public final class ByteReader {

    public static int readInt(InputStream in) throws IOException {
        // Operands are evaluated left to right, so the first byte read is the lowest. Example: 01
        // 02 00 00 gives 0x0201, which is 513.
        return read(in) | (read(in) << 8) | (read(in) << 16) | (read(in) << 24);
    }

    public static long readLong(InputStream in) throws IOException {
        // The mask stops the low int's sign bit from filling the high half.
        return (readInt(in) & 0xFFFFFFFFL) | ((long) readInt(in) << 32);
    }

    public static String readString(InputStream in) throws IOException {
        long length = readLong(in);
        // The length must fit in an int-sized array.
        if (length < 0 || length > Integer.MAX_VALUE) {
            throw new IOException("streamToBytes length=" + length);
        }
        byte[] bytes = new byte[(int) length];
        for (int read = 0; read < bytes.length; ) {
            // read may return fewer bytes than asked for, so the loop continues until all have
            // arrived.
            int count = in.read(bytes, read, bytes.length - read);
            if (count == -1) {
                throw new EOFException();
            }
            read += count;
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static int read(InputStream in) throws IOException {
        int value = in.read();
        if (value == -1) {
            throw new EOFException();
        }
        return value;
    }
}
