/*
 * A Guava Supplier that asks its delegate once, then returns the cached value, and prints itself
 * the way Suppliers.memoize does. get combines lock with the volatile initialized flag so
 * concurrent first calls still reach the delegate only once.
 */
package unnamed;

import com.google.common.base.Supplier;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class MemoizingSupplier implements Supplier, Serializable {
    /**
     * lock, value and initialized are transient, so a deserialized copy starts uncomputed and asks
     * the delegate again.
     */
    public transient MonitorLock lock = new MonitorLock();
    public final Supplier delegate;
    /**
     * A null result is cached too, because completion is tracked by initialized and not by value.
     */
    public transient Object value;
    public transient volatile boolean initialized;

    public MemoizingSupplier(Supplier delegate) {
        this.delegate = delegate;
    }

    // The lock is not serialized, so a deserialized supplier takes a new one.
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        lock = new MonitorLock();
    }

    @Override
    public final Object get() {
        // Double-checked locking so the delegate is asked only once
        if (!initialized) {
            Object obj;
            synchronized (lock) {
                if (!initialized) {
                    obj = delegate.get();
                    value = obj;
                    // Set after value, so the volatile write makes value visible to any thread
                    // that later reads initialized as true. If delegate.get() throws, the flag
                    // stays false and the next call tries again.
                    initialized = true;
                    return obj;
                }
            }
        }
        return value;
    }

    @Override
    public final String toString() {
        Object obj;
        if (initialized) {
            String valueOfNonEmpty = String.valueOf(value);
            // 25 is the fixed text "<supplier that returned " (24 chars) plus ">" (1); the 19
            // below is "Suppliers.memoize(" (18) plus ")".
            StringBuilder sb = new StringBuilder(valueOfNonEmpty.length() + 25);
            sb.append("<supplier that returned ");
            sb.append(valueOfNonEmpty);
            sb.append(">");
            obj = sb.toString();
        } else {
            obj = delegate;
        }
        String valueOfNonEmpty2 = obj.toString();
        StringBuilder sb2 = new StringBuilder(valueOfNonEmpty2.length() + 19);
        sb2.append("Suppliers.memoize(");
        sb2.append(valueOfNonEmpty2);
        sb2.append(")");
        return sb2.toString();
    }
}
