/*
 * A shared map with weak keys, so an entry goes away once its key is garbage-collected.
 */
package unnamed;

import java.util.WeakHashMap;

/** The view animators by view (androidx.core's ViewCompat map); reading tags loads the class. */
public final class ViewAnimations {
    public static final WeakHashMap tags = new WeakHashMap();
}
