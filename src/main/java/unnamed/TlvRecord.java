/*
 * Wraps YubiKit's Tlv and keeps the tag in a field. read parses one record from a buffer, and
 * encode returns the record's full tag-length-value bytes.
 */
package unnamed;

import com.yubico.yubikit.core.util.Tlv;
import com.yubico.yubikit.core.util.TlvAccess;

import java.nio.ByteBuffer;

/** A BER-TLV record (YubiKit's Tlv) with its tag at hand. */
public final class TlvRecord extends Tlv {
    public final int tag;

    public TlvRecord(int tag, byte[] value) {
        super(tag, value);
        this.tag = tag;
    }

    /** Reads the record at the buffer's position and moves past it. */
    public static TlvRecord read(ByteBuffer buffer) {
        Tlv tlv = TlvAccess.parseFrom(buffer);
        // The parsed tag and value are copied into a new record, so the result carries the tag
        // field.
        return new TlvRecord(tlv.getTag(), tlv.getValue());
    }

    public byte[] encode() {
        return getBytes();
    }
}
