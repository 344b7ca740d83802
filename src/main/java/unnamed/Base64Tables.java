/*
 * Holds a static Base64 decoding table built once at class load, and a helper that prints an
 * object's identity hash in hex.
 */
package unnamed;

public final class Base64Tables {
    // The Base64 decoding table: each alphabet byte gives its 6-bit value, '=' gives -2 and every
    // other byte -1 (skipped).
    public static final int[] DECODE_TABLE = new int[256];

    static {
        // Filling with -1 first makes every byte outside the alphabet and '=' read as skipped.
        // Example: 'A' maps to 0, 'a' to 26 and '/' to 63.
        java.util.Arrays.fill(DECODE_TABLE, -1);
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        for (int i = 0; i < alphabet.length(); i++) {
            DECODE_TABLE[alphabet.charAt(i)] = i;
        }
        DECODE_TABLE['='] = -2;
    }

    // The identity hash in hex, as debug strings show an object's address.
    public static String hexAddress(Object obj) {
        // identityHashCode ignores any overridden hashCode, so two equal objects can still print
        // different values.
        return Integer.toHexString(System.identityHashCode(obj));
    }
}
