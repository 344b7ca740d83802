/*
 * A shared map with weak keys, so an entry goes away once its key is garbage-collected.
 */
package unnamed;

import java.util.WeakHashMap;

/** Per-view animation state, dropped with its view. */
public final class ViewRegistry {
    public static final WeakHashMap views = new WeakHashMap();
}
