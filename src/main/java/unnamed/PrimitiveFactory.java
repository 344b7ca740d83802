/*
 * Describes a wrapper by its primitive and key classes. build combines the per-entry primitives it
 * gets through the lookup into one object.
 */
package unnamed;

import com.google.crypto.tink.KeysetHandle;

import java.security.GeneralSecurityException;

/**
 * Makes one primitive for a whole keyset out of the primitives of its keys.
 */
public interface PrimitiveFactory {
    Class getPrimitiveClass();

    Class getKeyClass();

    Object build(KeysetHandle keyset, PrimitiveLookup registry) throws GeneralSecurityException;
}
