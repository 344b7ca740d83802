/*
 * The value field's offset is looked up once at class load, and a missing field becomes an
 * ExceptionInInitializerError.
 */
package unnamed;

/**
 * A reference updated by compare-and-set. It stores Sentinels.NULL in place of null; readers that
 * read the field directly (at VALUE_OFFSET) turn it back into null.
 */
public final class AtomicStateRef {
    public static final long VALUE_OFFSET;

    static {
        try {
            VALUE_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(AtomicStateRef.class.getDeclaredField("value"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private volatile Object value;

    public AtomicStateRef(Object initial) {
        this.value = initial == null ? Sentinels.NULL : initial;
    }

    public boolean compareAndSet(Object expected, Object next) {
        // Compares by reference. To swap from an empty ref, pass Sentinels.NULL, as null does not
        // match it; next is stored as given.
        return UnsafeAccess.UNSAFE.compareAndSwapObject(this, VALUE_OFFSET, expected, next);
    }
}
