/*
 * An abstract base for typed field reads and writes over an Unsafe instance. Subclasses supply the
 * typed get and put methods by offset. isMemoryAccessSupported uses reflection to check that the
 * instance has the core offset methods and the int, long and object access methods, and it logs
 * through UnsafeSupport when one is missing.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * Reads and writes object fields through Unsafe, where the platform's Unsafe has the methods needed.
 */
public abstract class UnsafeAccessorBase {
    public final Unsafe unsafe;

    public UnsafeAccessorBase(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    /**
     * Note the argument order: the getters take the offset first, and the putters take the target
     * first.
     */
    public abstract double getDouble(long offset, Object target);

    public abstract float getFloat(long offset, Object target);

    public abstract boolean getBoolean(long offset, Object target);

    public abstract void putBoolean(Object target, long offset, boolean value);

    public abstract void putByte(Object target, long offset, byte value);

    public abstract void putDouble(Object target, long offset, double value);

    public abstract void putFloat(Object target, long offset, float value);

    public abstract boolean isMemoryCopySupported();

    /**
     * Returns false for a null Unsafe or for any failed lookup, so callers get an answer instead
     * of an exception.
     */
    public boolean isMemoryAccessSupported() {
        Unsafe unsafe = this.unsafe;
        if (unsafe == null) {
            return false;
        }
        // getMethod throws on the first signature that is missing. Catching Throwable also covers
        // linkage errors.
        try {
            Class unsafeClass = unsafe.getClass();
            unsafeClass.getMethod("objectFieldOffset", Field.class);
            unsafeClass.getMethod("arrayBaseOffset", Class.class);
            unsafeClass.getMethod("arrayIndexScale", Class.class);
            unsafeClass.getMethod("getInt", Object.class, long.class);
            unsafeClass.getMethod("putInt", Object.class, long.class, int.class);
            unsafeClass.getMethod("getLong", Object.class, long.class);
            unsafeClass.getMethod("putLong", Object.class, long.class, long.class);
            unsafeClass.getMethod("getObject", Object.class, long.class);
            unsafeClass.getMethod("putObject", Object.class, long.class, Object.class);
            return true;
        } catch (Throwable e) {
            UnsafeSupport.logMissingMethod(e);
            return false;
        }
    }
}
