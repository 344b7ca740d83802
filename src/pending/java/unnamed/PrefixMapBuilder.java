package unnamed;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Builds a primitive from a keyset by grouping the primitive of every enabled key under that key's
 * output prefix.
 */
public final class PrefixMapBuilder implements PrimitiveFactory {
    public static final PrefixMapBuilder INSTANCE = new PrefixMapBuilder();

    @Override
    public final Class getPrimitiveClass() {
        return PrimitiveHolder.class;
    }

    @Override // unnamed.PrimitiveFactory
    public final Object build(KeysetBuilder builder, PrimitiveLookup registry) throws GeneralSecurityException {
        KeyEntry primaryEntry = builder.getPrimary();
        HashMap<PrefixBytes, List<PrimitiveHolder>> mapping = new HashMap<>();
        for (int i = 0; i < ((List) builder.entries).size(); i++) {
            KeyEntry entry = builder.getEntry(i);
            // Only ENABLED entries contribute, and disabled or destroyed keys never reach the
            // prefix map.
            if (entry.status == EntryStatus.ENABLED) {
                PrimitiveHolder handle = (PrimitiveHolder) registry.getPrimitive(entry);
                KeyObject key = entry.key;
                PrefixBytes id;
                // The prefix comes from PrefixedKey or SerializedKey. Any other key class throws,
                // naming the class and its parameters.
                if (key instanceof PrefixedKey) {
                    id = ((PrefixedKey) key).getOutputPrefix();
                } else {
                    if (!(key instanceof SerializedKey)) {
                        String name = key.getClass().getName();
                        String parameters = String.valueOf(key.getParameters());
                        // 59 is the length of the fixed text, 42 + 17 characters, so the builder
                        // never has to grow.
                        int capacity = name.length() + 59 + parameters.length();
                        String message = TextJoiner.concat(new StringBuilder(capacity), "Cannot get output prefix for key of class ", name,
                                " with parameters ", parameters);
                        throw new GeneralSecurityException(message);
                    }
                    id = ((SerializedKey) key).getOutputPrefix();
                }
                byte[] bytes = id.bytes;
                // Only empty or 5-byte prefixes are accepted. Any other length is reported and
                // null is returned instead of a primitive.
                if (bytes.length != 0 && bytes.length != 5) {
                    ErrorLogger.fail("PrefixMap only supports 0 and 5 byte prefixes");
                    return null;
                }
                List<PrimitiveHolder> handles;
                // Keys that share a prefix collect in one list, in keyset order.
                if (mapping.containsKey(id)) {
                    handles = mapping.get(id);
                } else {
                    handles = new ArrayList<>();
                    mapping.put(id, handles);
                }
                handles.add(handle);
            }
        }
        PrimitiveHolder primary = (PrimitiveHolder) registry.getPrimitive(primaryEntry);
        Object annotations = AnnotationDefaults.EMPTY;
        return new PrimitiveHolder();
    }

    @Override
    public final Class getKeyClass() {
        return PrimitiveHolder.class;
    }
}
