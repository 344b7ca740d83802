// Stand-in for j$.util.DesugarCollections of Android's desugar library: the java.util.Collections
// wrappers under their desugared name.
package j$.util;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class DesugarCollections {
    public static <K, V> Map<K, V> synchronizedMap(Map<K, V> map) {
        return Collections.synchronizedMap(map);
    }

    public static <T> Set<T> unmodifiableSet(Set<? extends T> set) {
        return Collections.unmodifiableSet(set);
    }

    public static <K, V> Map<K, V> unmodifiableMap(Map<? extends K, ? extends V> map) {
        return Collections.unmodifiableMap(map);
    }
}
