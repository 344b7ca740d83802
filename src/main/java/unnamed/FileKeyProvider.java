/*
 * Abstract mapping from a File to a string key, alongside a shared weak-keyed cache.
 */
package unnamed;

import java.io.File;
import java.util.WeakHashMap;

public abstract class FileKeyProvider {
    public static final WeakHashMap fileNameCache = new WeakHashMap<>();
    public abstract String getFileKey(File file);
}
