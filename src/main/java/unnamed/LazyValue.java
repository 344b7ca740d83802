/*
 * Caches compute()'s result under a lock; a null result isn't kept, so compute runs again.
 */
package unnamed;

/** A value computed on first use and kept. */
public abstract class LazyValue {
    public Object value;

    public abstract Object compute();

    public synchronized Object getValue() {
        if (this.value == null) {
            this.value = compute();
        }
        return this.value;
    }
}
