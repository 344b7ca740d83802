/*
 * Both fields are stored as given. The prefix map keeps a list for each output prefix because
 * several keys can share one prefix.
 */
package unnamed;

import com.google.crypto.tink.util.Bytes;

import java.util.List;
import java.util.Map;

/**
 * A primitive. The one a keyset wrapper builds holds the primitives of the keyset's enabled keys by
 * output prefix, and the primary key's primitive.
 */
public class PrimitiveHolder {
    public final Map<Bytes, List<PrimitiveHolder>> prefixMap;
    public final PrimitiveHolder primary;

    public PrimitiveHolder(Map<Bytes, List<PrimitiveHolder>> prefixMap, PrimitiveHolder primary) {
        this.prefixMap = prefixMap;
        this.primary = primary;
    }
}
