/*
 * Only abstract accessors: subclasses supply the tag prefix as Bytes, the MacParameters, and an id
 * requirement that may be null.
 */
package unnamed;

import com.google.crypto.tink.mac.MacParameters;
import com.google.crypto.tink.util.Bytes;

/**
 * A MAC key as the keyset sees it: the prefix its tags carry, its parameters and its id.
 */
public abstract class MacKeyBase {

    public abstract Bytes getOutputPrefix();

    public abstract MacParameters getParameters();

    public abstract Integer getIdRequirementOrNull();
}
