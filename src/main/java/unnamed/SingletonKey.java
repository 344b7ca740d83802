/*
 * All SingletonKey instances are equal and hash alike, so any one serves as the same key.
 */
package unnamed;

import java.util.Arrays;

public final class SingletonKey implements Defaults
{
  @Override
  public final boolean equals(Object object)
  {
    return object instanceof SingletonKey;
  }

  @Override
  public final int hashCode()
  {
    return Arrays.hashCode(new Object[]{SingletonKey.class});
  }
}
