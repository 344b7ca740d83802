/*
 * Builds a holder that groups the primitives of the enabled keys in a keyset by each key's output
 * prefix and pairs that map with the primary entry's primitive. Only MAC keys and legacy proto
 * keys give a prefix; any other key, or a prefix other than 0 or 5 bytes, aborts the build with
 * GeneralSecurityException. Keys with the same prefix share one list, in keyset order.
 */
package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.KeyStatus;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.mac.MacKey;
import com.google.crypto.tink.util.Bytes;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PrefixMapBuilder implements PrimitiveFactory {
    /**
     * Shared instance; the factory keeps no state.
     */
    public static final PrefixMapBuilder INSTANCE = new PrefixMapBuilder();

    @Override
    public final Class getPrimitiveClass() {
        return PrimitiveHolder.class;
    }

    @Override // unnamed.PrimitiveFactory
    public final Object build(KeysetHandle builder, PrimitiveLookup registry) throws GeneralSecurityException {
        KeysetHandle.Entry primaryEntry = builder.getPrimary();
        HashMap<Bytes, List<PrimitiveHolder>> mapping = new HashMap<>();
        for (int i = 0; i < builder.size(); i++) {
            KeysetHandle.Entry entry = builder.getAt(i);
            // Only ENABLED entries go into the map.
            if (entry.getStatus() == KeyStatus.ENABLED) {
                PrimitiveHolder handle = (PrimitiveHolder) registry.getPrimitive(entry);
                Key key = entry.getKey();
                Bytes id;
                // The prefix comes from a MacKey or a LegacyProtoKey. Any other key class throws,
                // naming the class and its parameters.
                if (key instanceof MacKey) {
                    id = ((MacKey) key).getOutputPrefix();
                } else {
                    if (!(key instanceof LegacyProtoKey)) {
                        String name = key.getClass().getName();
                        String parameters = String.valueOf(key.getParameters());
                        // 59 is the length of the two fixed parts of the message, 42 plus 17; the
                        // capacity only sizes the builder.
                        int capacity = name.length() + 59 + parameters.length();
                        String message = TextJoiner.concat(new StringBuilder(capacity), "Cannot get output prefix for key of class ", name,
                                " with parameters ", parameters);
                        throw new GeneralSecurityException(message);
                    }
                    id = ((LegacyProtoKey) key).getOutputPrefix();
                }
                byte[] bytes = id.toByteArray();
                // Only empty or 5-byte prefixes are accepted.
                if (bytes.length != 0 && bytes.length != 5) {
                    throw new GeneralSecurityException("PrefixMap only supports 0 and 5 byte prefixes");
                }
                List<PrimitiveHolder> handles;
                // Bytes compares by content, so two keys with equal prefixes land in the same
                // list.
                if (mapping.containsKey(id)) {
                    handles = mapping.get(id);
                } else {
                    handles = new ArrayList<>();
                    mapping.put(id, handles);
                }
                handles.add(handle);
            }
        }
        // The primary's primitive is fetched on its own after the loop, so it is set even though
        // the map is keyed only by prefix.
        PrimitiveHolder primary = (PrimitiveHolder) registry.getPrimitive(primaryEntry);
        return new PrimitiveHolder(mapping, primary);
    }

    @Override
    public final Class getKeyClass() {
        return PrimitiveHolder.class;
    }
}
