/*
 * Abstract base holding the logger, dispatcher and flag reader that its subclasses share.
 * Subclasses implement uploading batches and fetching triggers, and work is handed to the
 * dispatcher's post method.
 */
package unnamed;

/**
 * The measurement service's app receiver side (MultiEventReceiver's default kind): new upload
 * batches or triggers are handled on its dispatcher.
 */
public abstract class TriggerRegistrar {
    public final TriggerLogger logger;
    public final Dispatcher dispatcher;
    public final FlagReader flags;

    public TriggerRegistrar(TriggerLogger logger, Dispatcher dispatcher, FlagReader flags) {
        this.logger = logger;
        this.dispatcher = dispatcher;
        this.flags = flags;
    }

    /** Fails when a component is used before it was set up. */
    public static void ensureInitialized(Object component) {
        // Fails early with IllegalStateException for a component that is still null, rather than
        // with a later NullPointerException.
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public abstract void uploadBatches();

    public abstract void fetchTriggers();

    public interface Dispatcher {
        /**
         * Runs the given task on the dispatcher's own schedule.
         */
        void post(Runnable task);
    }

    public interface FlagReader {
        /**
         * Answers whether a flag is on for a given app id.
         */
        boolean isEnabled(String appId, String flag);
    }
}
