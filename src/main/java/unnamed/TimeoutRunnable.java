/*
 * Runs when an adapter call exceeds its time limit. Unless the result future has already
 * completed, it records the call as a timed-out failure in the tracker's result, status and event
 * logs. It then reports an error event and completes the future with false.
 */
package unnamed;

import android.os.SystemClock;

public final class TimeoutRunnable implements Runnable {
    public final AdapterStatusTracker listener;
    public final Object lock;
    public final ResultFuture future;

    public final String tag;
    public final long startTime;
    public final AdapterEventBuilder response;

    public TimeoutRunnable(long startTime, Object lock, String tag, ResultFuture future, AdapterStatusTracker listener, AdapterEventBuilder response) {
        this.listener = listener;
        this.lock = lock;
        this.future = future;
        this.tag = tag;
        this.startTime = startTime;
        this.response = response;
    }

    @Override
    public final void run() {
        final AdapterStatusTracker listener = this.listener;
        final Object lock = this.lock;
        final ResultFuture future = this.future;
        final String tag = this.tag;
        final long startTime = this.startTime;
        final AdapterEventBuilder response = this.response;

        listener.getClass();
        // Holding lock makes the isDone check and the completion one step for any code
        // synchronized on the same object, so a result that arrived first wins and nothing is
        // logged.
        synchronized (lock) {
            if (future.inner.isDone()) return;

            AdsGlobals.clock.getClass();
            // Elapsed time comes from elapsedRealtime, so startTime must come from the same clock;
            // a start of 1000 and a current time of 4500 record 3500 ms.
            listener.recordResult(tag, (int) (SystemClock.elapsedRealtime() - startTime), "Timeout.", false);
            listener.statusLog.markFailed(tag, "timeout");
            listener.eventLog.logFailure(tag, "timeout");

            EventReporter reporter = listener.reporter;

            response.setError("Timeout");
            response.setSuccess(false);
            reporter.report(response.build());

            future.complete(Boolean.FALSE);
        }
    }
}
