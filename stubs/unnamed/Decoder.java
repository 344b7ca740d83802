// Stand-in for Google Mobile Ads' flag-value decoder: a certificate flag holds Base64 text.
package unnamed;

import android.util.Base64;

public final class Decoder {
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
