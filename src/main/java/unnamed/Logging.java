/*
 * Builds the static logger once, at class load, and picks a backend by whether a logging
 * configuration has been published yet. If one has, the logger wraps a ConfiguredBackend built
 * from its level, names and options. If not, the logger wraps a DeferredBackend, whose temporary
 * delegate depends on the simple and silenced flags, and the backend is parked in the shared
 * pending queue. If a configuration appears right after queuing, every queued deferred backend
 * gets a configured delegate and onConfigured runs.
 */
package unnamed;

import com.google.common.flogger.backend.LoggerBackend;

import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public abstract class Logging {
   public static final ContextHolder logger;

   static {
      ((DefaultBackendFactory) BackendFactories.instance).getClass();
      AtomicReference configRef = DeferredBackend.configRef;
      Object config = configRef.get();
      String name = "Phlogger";
      LoggerBackend backend;
      if (config == null) {
         // Nested class names use '$'; convert them to dotted form
         for (int i = 7; i >= 0; i--) {
            char charAt = "Phlogger".charAt(i);
            if (charAt == '$') {
               name = "Phlogger".replace('$', '.');
               break;
            }
            if (charAt == '.') {
               break;
            }
         }
         DeferredBackend deferred = new DeferredBackend(name);
         backend = deferred;
         // A simple backend is used when one is requested or forced. Otherwise, a silenced setup
         // gets a ConfiguredBackend at Level.OFF with the default names and options, and with
         // neither flag the delegate stays null.
         if (!DeferredBackend.simpleRequested && !DeferredBackend.simpleForced) {
            if (DeferredBackend.silenced) {
               BackendConfig defaults = ConfiguredBackend.defaultConfig;
               Set names = defaults.names;
               BackendOptions options = defaults.options;
               Level level = Level.OFF;
               deferred.delegate = new ConfiguredBackend(name, level, names, options);
            } else {
               deferred.delegate = null;
            }
         } else {
            deferred.delegate = new SimpleBackend(name);
         }
         // Queue the backend until a configuration is available
         ConcurrentLinkedQueue pending = PendingBackends.queue;
         pending.offer(backend);
         // Re-reading the reference after offer covers a configuration set between the first check
         // and queuing; the drain loop then configures this backend and any others still waiting.
         if (configRef.get() != null) {
            while (true) {
               DeferredBackend queued = (DeferredBackend) pending.poll();
               if (queued == null) {
                  break;
               }
               BackendConfig current = (BackendConfig) configRef.get();
               String queuedName = queued.name;
               Level level = current.level;
               Set names = current.names;
               BackendOptions options = current.options;
               queued.delegate = new ConfiguredBackend(queuedName, level, names, options);
            }
            DeferredBackend.onConfigured();
         }
      } else {
         BackendConfig current = (BackendConfig) configRef.get();
         Level level = current.level;
         Set names = current.names;
         BackendOptions options = current.options;
         backend = new ConfiguredBackend("Phlogger", level, names, options);
      }
      logger = new ContextHolder(backend, 1);
   }
}
