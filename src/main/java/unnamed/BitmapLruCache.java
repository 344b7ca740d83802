/*
 * An LruCache limited by entry count, since sizeOf is not overridden and each entry counts as one.
 */
package unnamed;

import android.util.LruCache;

/** Map marker images by key, the least recently used dropped past maxSize entries. */
public final class BitmapLruCache extends LruCache<Object, Object> {
    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }
}
