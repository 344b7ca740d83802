/*
 * Computes a value from its source on the first get and returns that same value ever after, across
 * threads.
 */
package unnamed;

/** Asks its source once and keeps the value (a double-checked provider). A source that is no provider is its own value. */
public final class CachedProvider implements ValueProvider {
    /**
     * A sentinel for "not computed yet", which lets a null result be cached too.
     */
    private static final Object UNSET = new Object();
    public final Object source;
    /**
     * Volatile so that a thread reading the value without the lock also sees it fully built.
     */
    private volatile Object value = UNSET;

    private CachedProvider(Object source) {
        this.source = source;
    }

    public static CachedProvider of(Object source) {
        // Wrapping an existing CachedProvider again would only add a second lock, so it is
        // returned as is.
        return source instanceof CachedProvider ? (CachedProvider) source : new CachedProvider(source);
    }

    @Override
    public Object get() {
        Object result = this.value;
        if (result == UNSET) {
            synchronized (this) {
                result = this.value;
                // Checked again under the lock because another thread may have filled it
                // meanwhile. If the source throws, value stays UNSET and the next get tries again.
                if (result == UNSET) {
                    result = this.source instanceof ValueProvider ? ((ValueProvider) this.source).get() : this.source;
                    this.value = result;
                }
            }
        }
        return result;
    }
}
