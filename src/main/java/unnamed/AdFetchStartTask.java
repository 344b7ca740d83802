/*
 * Defers a fetch check by one round through AsyncTask. The background step does nothing, and the
 * check then runs on the main thread.
 */
package unnamed;

import android.os.AsyncTask;

/**
 * The native-ad fetcher's start (kind 0): once the background pool has taken it up, the fetcher
 * fetches ads if it still needs them.
 */
public final class AdFetchStartTask extends AsyncTask<Void, Void, Void> {
    public final AdRequestQueue queue;
    public final int kind;

    public AdFetchStartTask(AdRequestQueue queue, int kind) {
        this.queue = queue;
        this.kind = kind;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Runs on the main thread after the pool has run the empty background step.
        this.queue.fetchIfNeeded();
    }
}
