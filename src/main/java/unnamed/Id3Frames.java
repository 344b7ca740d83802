/*
 * Reads and checks ID3v2 frames inside a ParsableBytes buffer up to its limit. desynchronizedSize
 * undoes unsynchronisation in place. validate walks every frame header without moving the
 * position, to decide whether a size rule fits. readFrame reads one frame and always leaves the
 * position past that frame or at the limit.
 */
package unnamed;

/**
 * ID3v2 frames (after ExoPlayer's Id3Decoder). A frame header is a 3-byte id and 3-byte size in
 * version 2, a 4-byte id, 4-byte size and 2 flag bytes in versions 3 and 4; version 4 sizes are
 * synch-safe unless a writer stored them as plain ints (the "hack" flag).
 */
public final class Id3Frames {
    /** Removes the 0x00 that unsynchronisation put after each 0xFF in the next length bytes; the new length. */
    public static int desynchronizedSize(int length, ParsableBytes data) {
        byte[] bytes = data.data;
        int start = data.position;
        // The bound uses the shrinking length, and after a removal the byte that moves into i+1 is
        // not checked again. So FF 00 00 becomes FF 00, keeping the data zero, and FF 00 E0
        // becomes FF E0. Bytes after the new length keep their stale content.
        for (int i = start; i + 1 < start + length; i++) {
            if ((bytes[i] & 0xFF) == 0xFF && bytes[i + 1] == 0) {
                System.arraycopy(bytes, i + 2, bytes, i + 1, start + length - i - 2);
                length--;
            }
        }
        return length;
    }

    private static int readSize(int version, ParsableBytes data, boolean hack) {
        if (version == 2) {
            return data.readUnsignedInt24();
        }
        int size = data.readInt();
        if (version == 4 && !hack) {
            // Synch-safe sizes use 7 bits per byte, so a raw 0x00000201 gives 1 + (2 << 7) = 257.
            size = (size & 0x7F) | ((size >> 8) & 0x7F) << 7 | ((size >> 16) & 0x7F) << 14 | ((size >> 24) & 0x7F) << 21;
        }
        return size;
    }

    /** Whether the frames up to the limit fit together with these size rules; the position is kept. */
    public static boolean validate(ParsableBytes data, int version, int headerSize, boolean hack) {
        int start = data.position;
        try {
            while (data.bytesLeft() >= headerSize) {
                int id = version == 2 ? data.readUnsignedInt24() : data.readInt();
                int raw = version == 2 ? data.readUnsignedInt24() : data.readInt();
                // An all-zero id and size mark padding, which ends the frames, so the rest of the
                // data is accepted.
                if (id == 0 && raw == 0) {
                    return true;
                }
                // A synch-safe size never sets the top bit of a byte, so any set top bit rules out
                // that reading.
                if (version == 4 && !hack && (raw & 0x80808080) != 0) {
                    return false;
                }
                // Rewinds over the size field just read, so readSize decodes it by the version's
                // rule.
                data.position -= version == 2 ? 3 : 4;
                int size = readSize(version, data, hack);
                if (version != 2) {
                    data.skipBytes(2);
                }
                // A negative size comes from a plain int with its top bit set. A size larger than
                // the remaining bytes means this size rule does not fit.
                if (size < 0 || size > data.bytesLeft()) {
                    return false;
                }
                data.skipBytes(size);
            }
            return true;
        } finally {
            // The finally restores the start position on every return and on exceptions.
            data.setPosition(start);
        }
    }

    /** Reads the next frame; null for padding, a frame past the limit, or one the output does not want. */
    public static Id3Frame readFrame(int version, ParsableBytes data, boolean hack, MetadataOutput output) {
        // The caller must leave a whole frame header before the limit, because the id is read
        // straight from the backing array.
        int idLength = version == 2 ? 3 : 4;
        // ISO-8859-1 maps each byte to one char, so the id has exactly idLength characters and a
        // zero byte becomes char 0.
        String id = new String(data.data, data.position, idLength, java.nio.charset.StandardCharsets.ISO_8859_1);
        data.skipBytes(idLength);
        int size = readSize(version, data, hack);
        if (version != 2) {
            data.skipBytes(2);
        }
        // A zero size with a zero first id byte is padding; jumping to the limit ends reading of
        // the tag.
        if (size == 0 && id.charAt(0) == 0) {
            data.setPosition(data.limit);
            return null;
        }
        int end = data.position + size;
        // A bad size also moves the position to the limit, so the next read finds no data left
        // instead of parsing the bytes that follow.
        if (size < 0 || end > data.limit) {
            Checks.warn("Id3Decoder", "Frame size exceeds remaining tag data");
            data.setPosition(data.limit);
            return null;
        }
        Id3Frame frame = null;
        // A null output takes every frame; otherwise unwanted frames are passed over without
        // copying their body.
        if (output == null || output.accept(version, id)) {
            byte[] body = new byte[size];
            System.arraycopy(data.data, data.position, body, 0, size);
            frame = new Id3Frame(id, body);
        }
        // The position moves past the body whether or not the frame was kept.
        data.setPosition(end);
        return frame;
    }
}
