/*
 * Single-method lookup handed to PrimitiveFactory.build; it may throw GeneralSecurityException.
 */
package unnamed;

import com.google.crypto.tink.KeysetHandle;

import java.security.GeneralSecurityException;

/**
 * Gives the primitive of one keyset entry.
 */
public interface PrimitiveLookup {
    Object getPrimitive(KeysetHandle.Entry entry) throws GeneralSecurityException;
}
