// Stand-in for Google Mobile Ads' response body reader: the body is Base64 text (web-safe or not) of
// a protobuf message.
package unnamed;

import android.util.Base64;

public final class Base64Reader {
    public static ByteSequence newReader(String text, boolean webSafe) {
        return new ByteSequence(Base64.decode(text, webSafe ? Base64.URL_SAFE : Base64.DEFAULT));
    }
}
