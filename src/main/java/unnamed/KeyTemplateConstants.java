/*
 * Registers how an AES-CMAC key becomes Tink primitives: one constructor builds a ChunkedMac
 * through ChunkedAesCmacImpl, and the other builds a Mac through PrfMac.create. The static block
 * creates a legacy key manager for the AesCmacKey type URL. That manager yields Mac primitives
 * from symmetric key material and parses keys with the proto's parser.
 */
package unnamed;

import com.google.crypto.tink.KeyManager;
import com.google.crypto.tink.Mac;
import com.google.crypto.tink.internal.LegacyKeyManagerImpl;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.ChunkedMac;
import com.google.crypto.tink.mac.internal.ChunkedAesCmacImpl;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.subtle.PrfMac;

public abstract class KeyTemplateConstants {
    public static final PrimitiveConstructor primaryKeyEntry = PrimitiveConstructor.create(
        ChunkedAesCmacImpl::new, AesCmacKey.class, ChunkedMac.class
    );
    public static final PrimitiveConstructor secondaryKeyEntry = PrimitiveConstructor.create(
        PrfMac::create, AesCmacKey.class, Mac.class
    );

    public static final KeyManager aesCmacKeyTypeInfo;

    static {
        com.google.crypto.tink.proto.AesCmacKey.parser();
        aesCmacKeyTypeInfo = LegacyKeyManagerImpl.create(
            "type.googleapis.com/google.crypto.tink.AesCmacKey",
            Mac.class,
            KeyData.KeyMaterialType.SYMMETRIC,
            com.google.crypto.tink.proto.AesCmacKey.parser()
        );
    }
}
