/*
 * Continuation that opens the realtime connection from two held installation tasks once the
 * awaited task is done.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** Kind 0: opens the realtime connection once the installation ID and token tasks are done. */
public final class FetchContinuation implements Continuation {
    public final ConfigFetcher fetcher;
    public final InstallationsTask first;
    public final InstallationsTask second;

    public FetchContinuation(int kind, ConfigFetcher fetcher, InstallationsTask first, InstallationsTask second) {
        this.fetcher = fetcher;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object then(Task task) {
        // The finished task passed in is not read; the value openConnection returns becomes the
        // continuation's result.
        return this.fetcher.openConnection(this.first, this.second);
    }
}
