/*
 * Loggers created before configuration get this backend. Each call reads the volatile delegate
 * once into a local and forwards to it, so a delegate set concurrently is used whole or not at
 * all. onConfigured drains PendingBackends.queue and gives each waiting backend a
 * ConfiguredBackend built from the stored BackendConfig. Until then, isLoggable answers false.
 */
package unnamed;

import com.google.common.flogger.backend.LogData;
import com.google.common.flogger.backend.LoggerBackend;

import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

/**
 * A Flogger backend on Android made before logging is configured: it hands each record to its
 * delegate, and drops records while it has none. The flags choose a delegate early: the simple ones
 * a SimpleBackend, silenced one that logs nothing.
 */
public final class DeferredBackend extends LoggerBackend {
    /**
     * Holds the BackendConfig once it is set; while it is null, onConfigured leaves every waiting
     * backend in the queue.
     */
    public static final AtomicReference configRef = new AtomicReference();
    public static volatile boolean simpleRequested;
    public static volatile boolean simpleForced;
    public static volatile boolean silenced;

    public final String name;
    public volatile LoggerBackend delegate;

    public DeferredBackend(String name) {
        this.name = name;
    }

    /** Hands the configuration to every backend still waiting for it. */
    public static void onConfigured() {
        BackendConfig config = (BackendConfig) configRef.get();
        DeferredBackend waiting;
        // The config is checked before each poll, so with no config nothing is taken from the
        // queue and no waiting backend is lost. A backend queued after the drain keeps waiting
        // until onConfigured runs again.
        while (config != null && (waiting = (DeferredBackend) PendingBackends.queue.poll()) != null) {
            waiting.delegate = new ConfiguredBackend(waiting.name, config.level, config.names, config.options);
        }
    }

    @Override
    public String getLoggerName() {
        return this.name;
    }

    @Override
    public boolean isLoggable(Level level) {
        // Reading the volatile field once keeps the null check and the call on the same delegate.
        LoggerBackend backend = this.delegate;
        return backend != null && backend.isLoggable(level);
    }

    @Override
    public void log(LogData data) {
        LoggerBackend backend = this.delegate;
        if (backend != null) {
            backend.log(data);
        }
    }

    @Override
    public void handleError(RuntimeException error, LogData data) {
        LoggerBackend backend = this.delegate;
        if (backend != null) {
            backend.handleError(error, data);
        }
    }
}
