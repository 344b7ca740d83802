// Stand-in for j$.util.concurrent.ConcurrentHashMap of Android's desugar library: the JDK map under its
// desugared name.
package j$.util.concurrent;

public class ConcurrentHashMap<K, V> extends java.util.concurrent.ConcurrentHashMap<K, V> {
    public ConcurrentHashMap() {
        super();
    }

    public ConcurrentHashMap(int initialCapacity) {
        super(initialCapacity);
    }
}
