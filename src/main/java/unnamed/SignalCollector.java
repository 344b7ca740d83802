/*
 * Holds the signals map, which addSignals copies into a caller's map, along with the state for
 * signal methods loaded by reflection through classLoader. findMethod gives null when there is no
 * class loader or class name, and callers treat null as no signal.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/** Gathers the signals sent with an ad request: those of its source, then its own. */
public class SignalCollector {
    public final SignalSource source;
    public final HashMap<String, Object> signals = new HashMap<>();
    // The app-signature signal's side: the class loader of the signal program (none in this copy),
    // the future its start-up runs in, and the message with the token, once there is one.
    public ClassLoader classLoader;
    public boolean waitForToken;
    public FutureHolder futureHolder;
    public FutureTask2 initFuture;
    public volatile SignalsMessage message;

    public SignalCollector(SignalSource source) {
        this.source = source;
    }

    public void addSignals(HashMap target) {
        // putAll overwrites any target entry whose key also appears in signals.
        target.putAll(this.signals);
    }

    public SignalsMessage getMessage() {
        return this.message;
    }

    /** The signal method named in the program, or null when there is no such program or method. */
    public Method findMethod(String className, String methodName) {
        if (this.classLoader == null || className.isEmpty()) {
            return null;
        }
        try {
            // Only methods declared on the class itself are searched, and the first one with the
            // name is used, so overloads are not told apart. setAccessible lets private methods be
            // invoked.
            for (Method method : this.classLoader.loadClass(className).getDeclaredMethods()) {
                if (method.getName().equals(methodName)) {
                    method.setAccessible(true);
                    return method;
                }
            }
        } catch (ClassNotFoundException e) {
            return null;
        }
        return null;
    }

    /** Where request signals come from. */
    public interface SignalSource {
        Map collect();
    }
}
