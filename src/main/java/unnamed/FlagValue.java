/*
 * A flag whose value comes from an explicit argument, a cached provider read, a live provider read
 * or a default. resolve() returns a non-null argument as is, and returns the default when no
 * MeasurementContext exists. On the main thread it returns the cached value under the shared LOCK,
 * or the default while nothing is cached. On a worker thread it first refreshes the cache of every
 * registered flag, then reads this flag's provider directly.
 */
package unnamed;

import java.util.List;

public final class FlagValue {
    public static final Object LOCK = new Object();
    public final Object lock = new Object();
    public volatile Object cached = null;
    public final String name;
    public final Object defaultValue;
    public final FlagSource provider;

    public FlagValue(String name, Object defaultValue, FlagSource provider) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.provider = provider;
    }

    public final Object resolve(Object providedValue) {
        synchronized (this.lock) {

        }
        if (providedValue != null) {
            return providedValue;
        }
        if (MeasurementContext.instance == null) {
            return this.defaultValue;
        }
        synchronized (LOCK) {
            // Main-thread callers never trigger a provider read, so they see only what a worker
            // refresh has cached.
            if (ThreadUtils.isMainThread()) {
                return this.cached == null ? this.defaultValue : this.cached;
            }
        }
        // A SecurityException ends the refresh loop early, and the flags after that point keep
        // their earlier cached values.
        try {
            for (FlagValue flag : (List<FlagValue>) FlagRegistry.registered) {
                if (ThreadUtils.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                Object obj = null;
                // A provider that throws IllegalStateException caches null, so main-thread reads
                // of that flag fall back to its default.
                try {
                    FlagSource source = flag.provider;
                    if (source != null) {
                        obj = source.read();
                    }
                } catch (IllegalStateException e) {
                }
                synchronized (LOCK) {
                    flag.cached = obj;
                }
            }
        } catch (SecurityException e) {

        }
        // A null provider or a failed read falls back to the default.
        if (this.provider != null) {
            try {
                return this.provider.read();
            } catch (SecurityException | IllegalStateException e) {
            }
        }
        return this.defaultValue;
    }
}
