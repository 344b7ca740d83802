/*
 * Holds two unrelated static helpers. One is a binary search over a sorted int array. The other
 * walks the SEI messages in a byte buffer and forwards closed-caption payloads to every output: it
 * reads each message's type and size with readSeiValue, inspects only T.35 user data, and always
 * jumps to the end of the message afterwards.
 */
package unnamed;

/** Binary search over sorted int keys. */
public final class BinarySearch {
    /** The index of key among the first size keys, or ~(insertion point) when it is absent. */
    public static int binarySearch(int size, int key, int[] keys) {
        int lo = 0;
        // keys must be ascending within the first size entries. A size of 0 returns ~0, which is
        // -1.
        int hi = size - 1;
        while (lo <= hi) {
            // The unsigned shift keeps the midpoint correct even if lo + hi overflows int.
            int mid = (lo + hi) >>> 1;
            int value = keys[mid];
            if (value < key) {
                lo = mid + 1;
            } else if (value > key) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        // Example: keys 2, 5, 9 with key 6. Mid 1 sees 5, so lo becomes 2; mid 2 sees 9, so hi
        // becomes 1. The result is ~2 = -3, and ~result gives back index 2, where 6 would go.
        return ~lo;
    }

    /**
     * Writes the CEA-608/708 caption data of the SEI messages in the buffer (registered ITU-T T.35,
     * ATSC "GA94" or DirecTV user data) as one sample per output at the time.
     */
    public static void write(long timeUs, ParsableBytes buffer, SampleFrame[] outputs) {
        // A message needs at least a type byte and a size byte.
        while (buffer.bytesLeft() > 1) {
            int payloadType = readSeiValue(buffer);
            int payloadSize = readSeiValue(buffer);
            // Computed before the payload is read so that, however much is read, the next message
            // starts right after this one.
            int next = buffer.position + payloadSize;
            if (payloadSize == -1 || payloadSize > buffer.bytesLeft()) {
                // A truncated or oversized message ends the walk by jumping to the limit.
                next = buffer.limit;
            } else if (payloadType == 4 && payloadSize >= 8) {
                int country = buffer.readUnsignedByte();
                int provider = (buffer.readUnsignedByte() << 8) | buffer.readUnsignedByte();
                // Only provider 49 carries a four-byte user identifier, which must then equal the
                // constant checked below.
                int userId = provider == 49 ? buffer.readInt() : 0;
                int dataType = buffer.readUnsignedByte();
                if (provider == 47) {
                    // Provider 47 has one more byte before the caption data.
                    buffer.skipBytes(1);
                }
                boolean captions = country == 181 && (provider == 49 || provider == 47) && dataType == 3
                        && (provider != 49 || userId == 0x47413934);
                if (captions) {
                    int first = buffer.readUnsignedByte();
                    if ((first & 0x40) != 0) {
                        buffer.skipBytes(1);
                        // The low five bits count caption triples. For example, a first byte of
                        // 0x54 has the 0x40 bit set and 20 triples, so 60 bytes are written.
                        int length = (first & 0x1F) * 3;
                        int start = buffer.position;
                        for (SampleFrame output : outputs) {
                            // Each output must read the same bytes, so the position is reset
                            // before each one.
                            buffer.setPosition(start);
                            output.sampleData(buffer, length);
                            output.sampleMetadata(timeUs, 1, length, 0);
                        }
                    }
                }
            }
            buffer.setPosition(next);
        }
    }

    /** An SEI type or size: bytes of 255 add up until a smaller byte ends it; -1 at the end of the buffer. */
    private static int readSeiValue(ParsableBytes buffer) {
        int value = 0;
        int b;
        do {
            if (buffer.bytesLeft() == 0) {
                return -1;
            }
            b = buffer.readUnsignedByte();
            // Example: bytes 255, 255, 10 give 520. Running out before a byte below 255 gives -1,
            // which the caller treats as a broken size.
            value += b;
        } while (b == 255);
        return value;
    }
}
