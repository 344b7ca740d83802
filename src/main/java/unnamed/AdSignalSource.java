/*
 * Declares what a signal source provides: a task id and a future of its signal.
 */
package unnamed;

/**
 * A Google Mobile Ads signal source: its task id and the future of its signal.
 */
public interface AdSignalSource {
    int getTaskId();

    AdsFuture buildFuture();
}
