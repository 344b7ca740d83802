/*
 * An AsyncTask with two uses. One polls an overlay until it should no longer show and then hides
 * it; the other runs a Runnable in the background and then a follow-up on the main thread.
 */
package unnamed;

import android.os.AsyncTask;

/**
 * Work off the main thread, picked by kind. 19: waits while the overlay tutorial (a DispatchAdapter)
 * should still show, i.e. until the right is granted, then hides it. Any other kind runs target (a
 * Runnable), then onDone on the main thread.
 */
public final class BackgroundTask extends AsyncTask<Void, Void, Void> {
    public final Object target;
    public final int kind;
    public final Runnable onDone;

    public BackgroundTask(Object target, int kind, Runnable onDone) {
        this.target = target;
        this.kind = kind;
        this.onDone = onDone;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Kind 19 polls every 500 ms, and an interrupt or a cancel ends the wait early. A
        // cancelled AsyncTask gets no onPostExecute, so in that case the overlay is not hidden
        // here.
        if (this.kind == 19) {
            while (!isCancelled() && ((DispatchAdapter) this.target).shouldShowOverlay()) {
                try {
                    Thread.sleep(500L);
                } catch (InterruptedException e) {
                    return null;
                }
            }
            // For any other kind, target must be a Runnable, or the cast below throws.
            return null;
        }
        ((Runnable) this.target).run();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (this.kind == 19) {
            ((DispatchAdapter) this.target).hideOverlay();
        } else if (this.onDone != null) {
            // onDone may be null, and then nothing follows the work.
            this.onDone.run();
        }
    }
}
