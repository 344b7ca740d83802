// Stand-in for the Facebook SDK's crash shield (CrashShieldHandler): code that threw once is marked
// and skipped from then on.
package unnamed;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CrashShield {
    public static final Set<Object> crashingObjects = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<Object, Boolean>()));

    private CrashShield() {
    }

    public static void handleThrowable(Object owner, Throwable error) {
        crashingObjects.add(owner);
        // Only logs; Facebook's handler can also save crash instrument data.
        Log.w("CrashShield", "Disabled after a failure: " + owner, error);
    }
}
