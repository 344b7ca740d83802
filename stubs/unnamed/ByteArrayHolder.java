// Stand-in for Google Play services' certificate data (play-services-basement): a certificate's bytes,
// hashed by their first 25 bytes; two are equal when their bytes are.
package unnamed;

import java.util.Arrays;

public abstract class ByteArrayHolder {
    public final int hash;

    public ByteArrayHolder(byte[] prefix) {
        // Prefix length goes unchecked; Play services requires exactly 25 bytes.
        this.hash = Arrays.hashCode(prefix);
    }

    public abstract byte[] getBytes();

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteArrayHolder && Arrays.equals(getBytes(), ((ByteArrayHolder) other).getBytes());
    }

    @Override
    public int hashCode() {
        return this.hash;
    }
}
