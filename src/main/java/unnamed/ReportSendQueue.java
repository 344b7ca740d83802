/*
 * Keeps a rate, a backoff base, a failure counter and the creation time. sendReport writes the
 * session id to the debug log and at once completes the given source with the report itself.
 * attemptIndex turns the counter into a bounded backoff step.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Crashlytics' report queue (the stand-in has no report server: a report is "sent" to the log).
 * Sending completes the report's source; failures in a row raise the retry backoff.
 */
public final class ReportSendQueue {
    public final double ratePerMinute;
    public final double backoffBase;
    public final Stats stats = new Stats();
    public final long startMs = System.currentTimeMillis();

    public ReportSendQueue(double ratePerMinute, double backoffBase) {
        this.ratePerMinute = ratePerMinute;
        this.backoffBase = backoffBase;
    }

    public void sendReport(SessionReport report, CompletionSource source) {
        Log.d("FirebaseCrashlytics", "Sending report through the log: " + report.sessionId);
        // The result is set before sendReport returns, so the source's task is already complete
        // when the caller gets control back.
        source.task.setResult(report);
    }

    /** The backoff step: failures in a row, capped at 100. */
    public int attemptIndex() {
        // For example, 7 failures give step 7 and 250 give 100; the counter itself is not changed
        // here.
        return Math.min(100, this.stats.failureCount.get());
    }

    /** The queue's counters. */
    public static final class Stats {
        public final AtomicInteger failureCount = new AtomicInteger();
    }
}
