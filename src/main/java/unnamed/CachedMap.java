/*
 * Abstract base that gives each subclass instance its own empty, insertion-ordered map.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class CachedMap {
  public final LinkedHashMap entries = new LinkedHashMap<>();
}
