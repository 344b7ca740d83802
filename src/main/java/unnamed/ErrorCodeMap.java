/*
 * Builds a static lookup from negative numeric codes to ErrorKind values once, when the class
 * initializes. Each kind is registered with one or two codes in a multimap builder, which is then
 * frozen into an immutable keyed collection. Two passes over its entries first reject any code
 * outside the allowed range and then reject any code given to two kinds. Either failure throws
 * from the static initializer, so the class fails to initialize. byCode is assigned only after
 * both checks pass.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzawt;

import java.util.AbstractCollection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class ErrorCodeMap {
    /**
     * Keyed by the Long code, valued by the ErrorKind it belongs to; read it only after the class
     * has initialized.
     */
    public static final HashMap byCode;

    // Builds the code-to-kind map, rejecting codes outside -82..-1 and codes used twice.
    static {
        MultimapBuilder callbackSink = new MultimapBuilder();
        // Running count of code values across all non-empty buckets, passed to KeyedValues as its
        // total size.
        int i = 0;
        // The kinds in this first group each take two codes, so two different codes look up the
        // same kind; for example, both -42 and -64 map to CODE_42.
        callbackSink.putAll(ErrorKind.CODE_42, new Long[]{-42L, -64L});
        callbackSink.putAll(ErrorKind.CODE_6, new Long[]{-6L, -53L});
        callbackSink.putAll(ErrorKind.CODE_41, new Long[]{-41L, -31L});
        callbackSink.putAll(ErrorKind.CODE_40, new Long[]{-40L, -28L});
        callbackSink.putAll(ErrorKind.CODE_29, new Long[]{-29L, -37L});
        callbackSink.putAll(ErrorKind.CODE_80, new Long[]{-80L, -32L});
        callbackSink.putAll(ErrorKind.CODE_17, new Long[]{-17L, -36L});
        callbackSink.putAll(ErrorKind.CODE_82, new Long[]{-82L, -35L});
        callbackSink.putAll(ErrorKind.CODE_63, new Long[]{-63L, -52L});
        callbackSink.putAll(ErrorKind.CODE_23, new Long[]{-23L, -11L});
        callbackSink.putAll(ErrorKind.CODE_69, new Long[]{-69L, -68L});
        callbackSink.putAll(ErrorKind.CODE_62, new Long[]{-62L, -55L});
        callbackSink.putAll(ErrorKind.CODE_78, new Long[]{-78L, -25L});
        callbackSink.putAll(ErrorKind.CODE_71, new Long[]{-71L, -3L});
        callbackSink.putAll(ErrorKind.CODE_18, new Long[]{-18L, -4L});
        callbackSink.putAll(ErrorKind.CODE_67, new Long[]{-67L, -19L});
        // From here on each kind takes a single code whose number matches the one in its name.
        callbackSink.putAll(ErrorKind.CODE_58, new Long[]{-58L});
        callbackSink.putAll(ErrorKind.CODE_2, new Long[]{-2L});
        callbackSink.putAll(ErrorKind.CODE_34, new Long[]{-34L});
        callbackSink.putAll(ErrorKind.CODE_30, new Long[]{-30L});
        callbackSink.putAll(ErrorKind.CODE_56, new Long[]{-56L});
        callbackSink.putAll(ErrorKind.CODE_57, new Long[]{-57L});
        callbackSink.putAll(ErrorKind.CODE_66, new Long[]{-66L});
        callbackSink.putAll(ErrorKind.CODE_60, new Long[]{-60L});
        callbackSink.putAll(ErrorKind.CODE_27, new Long[]{-27L});
        callbackSink.putAll(ErrorKind.CODE_26, new Long[]{-26L});
        callbackSink.putAll(ErrorKind.CODE_74, new Long[]{-74L});
        callbackSink.putAll(ErrorKind.CODE_77, new Long[]{-77L});
        callbackSink.putAll(ErrorKind.CODE_38, new Long[]{-38L});
        callbackSink.putAll(ErrorKind.CODE_79, new Long[]{-79L});
        callbackSink.putAll(ErrorKind.CODE_7, new Long[]{-7L});
        callbackSink.putAll(ErrorKind.CODE_51, new Long[]{-51L});
        callbackSink.putAll(ErrorKind.CODE_9, new Long[]{-9L});
        callbackSink.putAll(ErrorKind.CODE_47, new Long[]{-47L});
        callbackSink.putAll(ErrorKind.CODE_70, new Long[]{-70L});
        callbackSink.putAll(ErrorKind.CODE_14, new Long[]{-14L});
        callbackSink.putAll(ErrorKind.CODE_5, new Long[]{-5L});
        callbackSink.putAll(ErrorKind.CODE_39, new Long[]{-39L});
        callbackSink.putAll(ErrorKind.CODE_8, new Long[]{-8L});
        callbackSink.putAll(ErrorKind.CODE_54, new Long[]{-54L});
        callbackSink.putAll(ErrorKind.CODE_15, new Long[]{-15L});
        callbackSink.putAll(ErrorKind.CODE_12, new Long[]{-12L});
        callbackSink.putAll(ErrorKind.CODE_21, new Long[]{-21L});
        callbackSink.putAll(ErrorKind.CODE_43, new Long[]{-43L});
        callbackSink.putAll(ErrorKind.CODE_20, new Long[]{-20L});
        callbackSink.putAll(ErrorKind.CODE_81, new Long[]{-81L});
        callbackSink.putAll(ErrorKind.CODE_46, new Long[]{-46L});
        callbackSink.putAll(ErrorKind.CODE_61, new Long[]{-61L});
        callbackSink.putAll(ErrorKind.CODE_44, new Long[]{-44L});
        callbackSink.putAll(ErrorKind.CODE_59, new Long[]{-59L});
        callbackSink.putAll(ErrorKind.CODE_49, new Long[]{-49L});
        callbackSink.putAll(ErrorKind.CODE_75, new Long[]{-75L});
        callbackSink.putAll(ErrorKind.CODE_24, new Long[]{-24L});
        callbackSink.putAll(ErrorKind.CODE_13, new Long[]{-13L});
        callbackSink.putAll(ErrorKind.CODE_1, new Long[]{-1L});
        callbackSink.putAll(ErrorKind.CODE_33, new Long[]{-33L});
        callbackSink.putAll(ErrorKind.CODE_45, new Long[]{-45L});
        callbackSink.putAll(ErrorKind.CODE_50, new Long[]{-50L});
        callbackSink.putAll(ErrorKind.CODE_65, new Long[]{-65L});
        callbackSink.putAll(ErrorKind.CODE_16, new Long[]{-16L});
        callbackSink.putAll(ErrorKind.CODE_73, new Long[]{-73L});
        callbackSink.putAll(ErrorKind.CODE_10, new Long[]{-10L});
        callbackSink.putAll(ErrorKind.CODE_48, new Long[]{-48L});
        callbackSink.putAll(ErrorKind.CODE_22, new Long[]{-22L});
        callbackSink.putAll(ErrorKind.CODE_76, new Long[]{-76L});
        callbackSink.putAll(ErrorKind.CODE_72, new Long[]{-72L});
        MultiValueMap multiValueMap = (MultiValueMap) callbackSink.builderMap;
        KeyedValues keyedValues;
        // If the builder never created its map, or that map has no entries, the result is the
        // shared empty instance, and both checks below pass without doing anything.
        if (multiValueMap == null) {
            keyedValues = EmptyKeyedValues.INSTANCE;
        } else {
            Set entrySet = multiValueMap.entrySet();
            if (((AbstractCollection) entrySet).isEmpty()) {
                keyedValues = EmptyKeyedValues.INSTANCE;
            } else {
                MultiValueEntrySet entries = (MultiValueEntrySet) entrySet;
                int size = entries.map.size();
                // The builder is presized with the number of distinct kinds, not the number of
                // codes.
                SizedMapBuilder mapBuilder = new SizedMapBuilder(size, 19);
                for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
                    Object key = entry.getKey();
                    // Each bucket's values are copied, so the frozen map does not share storage
                    // with the builder's buckets.
                    AbstractCollection values = ListCopies.copyOf(((ValueBucket) entry.getValue()).getValues());
                    // Empty buckets are left out, so they add to neither the map nor the count i.
                    if (!values.isEmpty()) {
                        mapBuilder.put(key, values);
                        i += values.size();
                    }
                }
                FrozenMap frozenMap = mapBuilder.build(true);
                // With the 16 two-code kinds and the 50 single-code kinds above, i ends at 82.
                keyedValues = new KeyedValues(frozenMap, i);
            }
        }
        // The entries view is created on first use and cached on keyedValues, so the second pass
        // below reuses the same view.
        EntriesView entriesView = keyedValues.entriesView;
        if (entriesView == null) {
            entriesView = new EntriesView(keyedValues);
            keyedValues.entriesView = entriesView;
        }
        // The iterator yields one entry per kind-code pair, so a kind with two codes is visited
        // twice.
        Iterator iterator = entriesView.entryIterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Allowed codes run from -82 to -1 inclusive; for example, -82 and -1 pass, while 0 or
            // -83 throw with the offending value appended to the message.
            if ((Long) entry.getValue() > -1L || (Long) entry.getValue() < -82L) {
                String valueOf = String.valueOf(entry.getValue());
                throw new zzawt(StringDecoder.decode("").concat(valueOf));
            }
        }
        HashMap hashMap = new HashMap<>();
        EntriesView entriesView2 = keyedValues.entriesView;
        if (entriesView2 == null) {
            entriesView2 = new EntriesView(keyedValues);
            keyedValues.entriesView = entriesView2;
        }
        Iterator iterator2 = entriesView2.entryIterator();
        while (iterator2.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator2.next();
            ErrorKind key = (ErrorKind) entry.getKey();
            Long value = (Long) entry.getValue();
            long longValue = value.longValue();
            // The first kind seen for a code wins the slot; a second kind with the same code
            // throws, and the message names the code and both kinds.
            if (!hashMap.containsKey(value)) {
                hashMap.put(value, key);
            } else {
                String valueOf2 = String.valueOf(hashMap.get(value));
                String valueOf3 = String.valueOf(key);
                // The capacity only presizes the builder from the lengths of the parts; it places
                // no limit on the message.
                StringBuilder sb2 = new StringBuilder(valueOf2.length() + 27 + String.valueOf(longValue).length() + 5 + valueOf3.length());
                sb2.append(StringDecoder.decode(""));
                sb2.append(longValue);
                sb2.append(StringDecoder.decode(""));
                sb2.append(valueOf2);
                sb2.append(StringDecoder.decode(""));
                sb2.append(valueOf3);
                throw new zzawt(sb2.toString());
            }
        }
        // Assigned only after both passes succeed, so a failed check leaves the class
        // uninitialized instead of leaving it with a partial map.
        byCode = hashMap;
    }
}
