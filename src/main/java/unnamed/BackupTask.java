/*
 * AsyncTask base of a provider's serial queue. Whether a task finishes or is cancelled, it posts a
 * kind 3 SwitchRunnable on the owner's Handler to start the next task.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * A task of one provider's serial queue (a ComponentHolder of type 4). When it ends, the queue
 * starts its next task. cancelled is the flag its loop checks; the queue sets it.
 */
public abstract class BackupTask extends AsyncTask<Void, Object, Object> {
    public ComponentHolder owner;
    /**
     * volatile, because the queue sets it from another thread while the task's loop reads it.
     */
    public volatile boolean cancelled = false;
    public Executor executor = ExecutorHolder.backgroundExecutor;

    public final boolean isFinished() {
        return getStatus() == Status.FINISHED;
    }

    /** Lets a progress wrapper publish for the task it wraps. */
    public static void publishProgressFrom(BackupTask task, Object[] values) {
        // publishProgress is protected, so a wrapper outside the task publishes through this.
        task.publishProgress(values);
    }

    @Override
    protected void onPostExecute(Object result) {
        startNext();
    }

    @Override
    protected void onCancelled(Object result) {
        startNext();
    }

    private void startNext() {
        // Without an owner, the task runs alone and starts nothing after it.
        if (this.owner != null) {
            ((Handler) this.owner.secondary).post(new SwitchRunnable(this.owner, 3));
        }
    }
}
