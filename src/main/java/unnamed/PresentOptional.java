/*
 * Optional that always holds a value: get and orNull both return it, isPresent is always true, and
 * equality and hashing delegate to the held object.
 */
package unnamed;

public final class PresentOptional
  extends OptionalValue
{
  private static final long serialVersionUID = 0L;
  public final Object reference;
  
  public PresentOptional(Object reference)
  {
    this.reference = reference;
  }
  
  @Override
  public final Object get()
  {
    return this.reference;
  }
  
  @Override
  public final boolean isPresent()
  {
    return true;
  }
  
  @Override
  public final Object orNull()
  {
    return this.reference;
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if ((other instanceof PresentOptional))
    {
      PresentOptional present = (PresentOptional)other;
      // The reference is dereferenced without a null check, so equals and hashCode require it to
      // be non-null.
      return this.reference.equals(present.reference);
    }
    return false;
  }
  
  @Override
  public final int hashCode()
  {
    // Because the added constant is nonzero, an optional's hash differs from its value's own hash.
    return this.reference.hashCode() + 1502476572;
  }
  
  @Override
  public final String toString()
  {
    String str = String.valueOf(this.reference);
    // Capacity is the value's text length plus 13, for "Optional.of(" and ")"; for example, "abc"
    // gives 16 and "Optional.of(abc)".
    return new StringBuilder(String.valueOf(str).length() + 13).append("Optional.of(").append(str).append(")").toString();
  }
}
