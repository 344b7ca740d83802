/*
 * Abstract base for a realtime config client that subclasses fill in. A run checks canStart, marks
 * itself with setInProgress, opens a connection from the two installation tasks, and is finished
 * when onConnectionDone gets that connection task. ConsumeCallback with kind 4 routes the finished
 * task there. The metadata, source and executor fields are shared state that subclasses read.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Remote Config's realtime client: one stream connection at a time, opened with the installation
 * ID and token, and retried after its backoff.
 */
public abstract class ConfigFetcher {
    public BackoffMetadata metadata;
    public InstallationsSource source;
    public Executor executor;

    public abstract boolean canStart();

    public abstract void setInProgress(boolean inProgress);

    public abstract void retryLater();

    /** Opens the stream once the installation ID (first) and token (second) are known. */
    public abstract Task openConnection(InstallationsTask first, InstallationsTask second);

    /** Reads the opened stream, then closes it and ends the run. */
    public abstract void onConnectionDone(Task connection);

    /** The stored backoff of realtime connections. */
    public interface BackoffMetadata {
        BackoffInfo getBackoff();
    }
}
