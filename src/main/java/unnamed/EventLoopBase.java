/*
 * Holds the volatile completion flag and, from class load on, that field's Unsafe offset, so
 * delayed tasks can read it by offset; nonzero means completed.
 */
package unnamed;

/**
 * An event loop's completion flag, read with Unsafe by the delayed tasks that it schedules.
 */
public abstract class EventLoopBase {
    public static final long COMPLETED_OFFSET;
    public volatile int isCompleted;

    static {
        try {
            COMPLETED_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(EventLoopBase.class.getDeclaredField("isCompleted"));
        } catch (NoSuchFieldException e) {
            // A missing field makes class initialization fail.
            throw new ExceptionInInitializerError(e);
        }
    }
}
