/*
 * Pairs a key type with encoded key bytes and builds the JCA key only when asked. decode stores
 * the array as given, without copying or checking it, so a malformed key shows up only when
 * toPublicKey throws.
 */
package unnamed;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/** A public key's type and its encoded (X.509 SubjectPublicKeyInfo) bytes, turned into a JCA key on demand. */
public final class OtpSession {
    public final KeySpecType type;
    public final byte[] encoded;

    private OtpSession(KeySpecType type, byte[] encoded) {
        this.type = type;
        this.encoded = encoded;
    }

    public static OtpSession decode(KeySpecType type, byte[] encoded) {
        return new OtpSession(type, encoded);
    }

    public PublicKey toPublicKey() throws NoSuchAlgorithmException, InvalidKeySpecException {
        // The type's algorithm name picks the KeyFactory. An unknown name throws
        // NoSuchAlgorithmException, and bytes that do not form a valid X.509 key throw
        // InvalidKeySpecException.
        return KeyFactory.getInstance(this.type.algorithm).generatePublic(new X509EncodedKeySpec(this.encoded));
    }
}
