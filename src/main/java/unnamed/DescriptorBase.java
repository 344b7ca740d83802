package unnamed;

import com.google.crypto.tink.mac.MacParameters;
import com.google.crypto.tink.util.Bytes;

/**
 * A MAC key as the keyset sees it: the prefix its tags carry, its parameters and its id.
 */
public abstract class DescriptorBase {

    public abstract Bytes getDefaultValue();

    public abstract MacParameters getContainingType();

    public abstract Integer getNumber();
}
