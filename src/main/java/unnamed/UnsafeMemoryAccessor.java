/*
 * Reads and writes primitive fields at raw offsets through sun.misc.Unsafe. Two probes report
 * whether the platform's Unsafe has the methods these operations need. Each probe looks the
 * methods up by reflection, and any missing method is logged and makes that probe return false.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor
  extends UnsafeAccessorBase
{
  public UnsafeMemoryAccessor(Unsafe unsafe)
  {
    super(unsafe);
  }
  
  /**
   * Getters take (offset, target) while Unsafe takes (target, offset), so the arguments are
   * swapped on the way through; setters keep Unsafe's order.
   */
  @Override
  public final double getDouble(long offset, Object target)
  {
    return this.unsafe.getDouble(target, offset);
  }
  
  @Override
  public final float getFloat(long offset, Object target)
  {
    return this.unsafe.getFloat(target, offset);
  }
  
  @Override
  public final boolean getBoolean(long offset, Object target)
  {
    return this.unsafe.getBoolean(target, offset);
  }
  
  @Override
  public final void putBoolean(Object target, long offset, boolean value)
  {
    this.unsafe.putBoolean(target, offset, value);
  }
  
  @Override
  public final void putByte(Object target, long offset, byte value)
  {
    this.unsafe.putByte(target, offset, value);
  }
  
  @Override
  public final void putDouble(Object target, long offset, double value)
  {
    this.unsafe.putDouble(target, offset, value);
  }
  
  @Override
  public final void putFloat(Object target, long offset, float value)
  {
    this.unsafe.putFloat(target, offset, value);
  }
  
  /**
   * Requires the base check to pass first, then looks for the object-plus-offset forms of byte,
   * boolean, float and double access.
   */
  @Override
  public final boolean isMemoryAccessSupported()
  {
    if (!super.isMemoryAccessSupported()) {
      return false;
    }
    try
    {
      Class unsafeClass = this.unsafe.getClass();
      Class<Long> longClass = long.class;
      unsafeClass.getMethod("getByte", Object.class, longClass);
      unsafeClass.getMethod("putByte", Object.class, longClass, byte.class);
      unsafeClass.getMethod("getBoolean", Object.class, longClass);
      unsafeClass.getMethod("putBoolean", Object.class, longClass, boolean.class);
      unsafeClass.getMethod("getFloat", Object.class, longClass);
      unsafeClass.getMethod("putFloat", Object.class, longClass, float.class);
      unsafeClass.getMethod("getDouble", Object.class, longClass);
      unsafeClass.getMethod("putDouble", Object.class, longClass, double.class);
      return true;
    }
    catch (Throwable e)
    {
      UnsafeSupport.logMissingMethod(e);
      return false;
    }
  }
  
  /**
   * Checks in two stages: first field offsets, object getLong and a buffer address field; then the
   * raw-address forms of byte, int and long access plus both copyMemory overloads.
   */
  @Override
  public final boolean isMemoryCopySupported()
  {
    Unsafe unsafe = this.unsafe;
    if (unsafe != null)
    {
      Class<Long> longClass;
      try
      {
        Class unsafeClass = unsafe.getClass();
        unsafeClass.getMethod("objectFieldOffset", Field.class);
        // longClass is assigned inside the first try, and the second stage runs only when that try
        // finishes normally, so it is always set there.
        longClass = long.class;
        unsafeClass.getMethod("getLong", Object.class, longClass);
        // A missing buffer address field makes the answer false even when every method exists.
        if (UnsafeSupport.getBufferAddressField() == null) {
          return false;
        }
      }
      catch (Throwable e)
      {
        UnsafeSupport.logMissingMethod(e);
        return false;
      }
      try
      {
        Class unsafeClass = unsafe.getClass();
        unsafeClass.getMethod("getByte", longClass);
        unsafeClass.getMethod("putByte", longClass, byte.class);
        unsafeClass.getMethod("getInt", longClass);
        unsafeClass.getMethod("putInt", longClass, int.class);
        unsafeClass.getMethod("getLong", longClass);
        unsafeClass.getMethod("putLong", longClass, longClass);
        unsafeClass.getMethod("copyMemory", longClass, longClass, longClass);
        unsafeClass.getMethod("copyMemory", Object.class, longClass, Object.class, longClass, longClass);
        return true;
      }
      catch (Throwable e)
      {
        UnsafeSupport.logMissingMethod(e);
        return false;
      }
    }
    // A null Unsafe supports nothing.
    return false;
  }
}
