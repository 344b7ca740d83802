/*
 * One background loop takes recordings from results under that list's lock and refreshes each
 * after leaving it, so the lock isn't held through a slow refresh.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.LinkedList;

/**
 * Reads the details (properties, contact) of the recordings a ScanTask finds, one by one as they
 * arrive in results, so the list shows them without waiting. cancelled is set by the scan once
 * it has handed over its last recording.
 */
public final class LoadTask extends AsyncTask<Void, Void, Void> {
    public boolean cancelled;
    public LinkedList<RecordingPlayer> results;
    public MainLooperHolder holder;

    @Override
    protected Void doInBackground(Void... voids) {
        while (!isCancelled()) {
            RecordingPlayer recording;
            synchronized (results) {
                // Waiting in 200 ms slices rechecks isCancelled even when no notify comes; the
                // wait ends once an item is queued or input is finished.
                while (results.isEmpty() && !cancelled && !isCancelled()) {
                    try {
                        results.wait(200);
                    } catch (InterruptedException e) {
                        return null;
                    }
                }
                recording = results.poll();
            }
            // null means results is empty and input is finished or the task cancelled; recordings
            // queued before finishInput are still refreshed first.
            if (recording == null) {
                return null;
            }
            recording.refreshInfo();
        }
        return null;
    }

    /** No more recordings will come. */
    public void finishInput() {
        synchronized (results) {
            cancelled = true;
            results.notifyAll();
        }
    }
}
