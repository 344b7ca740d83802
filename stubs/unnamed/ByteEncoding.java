// Stand-in for Google Mobile Ads' byte encoding: Base64; DEFAULT pads and its variant() is the web-safe
// alphabet without padding.
package unnamed;

import android.util.Base64;

public final class ByteEncoding {
    public static final ByteEncoding DEFAULT = new ByteEncoding(Base64.NO_WRAP);

    public final int flags;

    public ByteEncoding(int flags) {
        this.flags = flags;
    }

    public ByteEncoding variant() {
        return new ByteEncoding(Base64.NO_WRAP | Base64.URL_SAFE | Base64.NO_PADDING);
    }

    public String encode(int length, byte[] bytes) {
        return Base64.encodeToString(bytes, 0, length, this.flags);
    }

    public byte[] decode(String text) {
        return Base64.decode(text, this.flags);
    }
}
