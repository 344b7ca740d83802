/*
 * Times one operation in uptime milliseconds and reports it once to a TraceRecorder. markStart and
 * setError take effect only before finish. finish uses an atomic flag, so only its first call
 * records; later calls only log.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TimedTrace {
    public final AtomicBoolean finished = new AtomicBoolean(false);
    public long startTimeMs = -1L;
    public long endTimeMs = -1L;
    public Throwable error = null;
    public final int kind;
    public final TraceRecorder recorder;

    public TimedTrace(int kind, TraceRecorder recorder) {
        this.kind = kind;
        this.recorder = recorder;
    }

    public final void markStart() {
        if (!finished.get()) {
            startTimeMs = SystemClock.uptimeMillis();
        } else {
            Logs.log("Finished trace.");
        }
    }

    public final void setError(Throwable error) {
        if (!finished.get()) {
            this.error = error;
        } else {
            Logs.log("Finished trace.");
        }
    }

    public final void finish() {
        if (!finished.getAndSet(true)) {
            endTimeMs = SystemClock.uptimeMillis();

            // The duration stays -1 when markStart was never called; a start of 1000 and an end of
            // 1250 give 250.
            long durationMs = -1;
            if (startTimeMs != -1L) {
                durationMs = endTimeMs - startTimeMs;
            }

            // kind is passed one lower, and the third argument is always null here.
            recorder.record(kind - 1, durationMs, null, error);
        } else {
            Logs.log("Finished trace.");
        }
    }
}
