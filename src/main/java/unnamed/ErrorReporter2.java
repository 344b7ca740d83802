package unnamed;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The Facebook SDK's crash shield: an object (or class) whose code threw is marked, and its
 * guarded code is skipped from then on.
 */
public final class ErrorReporter2 {
    public static final Set<Object> reported = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public static void report(Object source, Throwable error) {
        reported.add(source);
        Log.w("CrashShield", "Disabled after an error", error);
    }
}
