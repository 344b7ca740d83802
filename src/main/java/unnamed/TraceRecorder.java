/*
 * Callback for finished traces, called once per trace with all its data.
 */
package unnamed;

/** Receives a finished TimedTrace: its kind, its duration in ms (-1 if unknown), a detail and the error. */
public interface TraceRecorder {
    void record(int kind, long durationMs, Object detail, Throwable error);
}
